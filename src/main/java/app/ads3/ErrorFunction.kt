package app.ads3

/** A ticket screen's error handler, called with each error. */
fun interface ErrorFunction {
    fun invoke(error: Any?)
}
