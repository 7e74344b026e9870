package app.createpost

/** The post editor's result handler, called with each value. */
fun interface CreatePostCallback {
    fun invoke(value: Any?)
}
