// Stand-in for a library-internal cleanup task (not served): it does nothing but mark itself run.
package task

class CleanupTask(val kind: Int) : Runnable {
    @Volatile
    var ran = false

    override fun run() {
        ran = true
    }
}
