/*
 * A single no-argument callback, onConfirm; because it is a fun interface, a lambda can implement
 * it.
 */
package app.data.repository

fun interface ConfirmListener {
    fun onConfirm()
}
