// Stand-in for RxJava's subscribeActual failure wrapper (an R8 outline): a NullPointerException with
// the message and the cause.
package app.exception

object ExceptionFactory {
    @JvmStatic
    fun wrap(error: Throwable, message: String, cause: Throwable): Throwable = NullPointerException(message).initCause(cause)
}
