// Stand-in for a library-internal result hook (not served).
package app.components

interface ResultCallback {
    fun handleResult(state: Any?)
}
