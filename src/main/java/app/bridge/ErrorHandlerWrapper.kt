package app.bridge

import app.base.ErrorLogger
import io.reactivex.rxjava3.functions.Consumer

/**
 * The error end of a background request whose failure shows nothing: it is logged. The kind names
 * the request.
 */
class ErrorHandlerWrapper(val kind: Int) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ErrorLogger(t)
    }
}
