package app.adapter2

/** Takes values and errors pushed to it. */
interface ValueSink {
    fun c(value: Any?)

    fun onError(throwable: Throwable)
}
