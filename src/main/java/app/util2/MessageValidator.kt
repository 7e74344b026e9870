/*
 * Two static message methods whose empty bodies return without acting.
 */
package app.util2

object MessageValidator {
    // Trong class MessageValidator
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun checkMessage(msg: String) {
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun validateMessage(msg: String) {
    }
}
