package app.feed

/** The feed's result handler, called with each value. */
fun interface FeedObserver {
    fun invoke(value: Any?)
}
