// Stand-in for a library-internal release hook (not served).
package app.runners

interface TaskRunner {
    fun release()
}
