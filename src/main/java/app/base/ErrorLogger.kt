/*
 * Each call runs Logger.logError and does nothing with the throwable.
 */
package app.base

import app.log.Logger

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.logError()
    }
}
