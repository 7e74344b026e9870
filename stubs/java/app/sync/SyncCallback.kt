// Stand-in for a library-internal reset hook (not served).
package app.sync

interface SyncCallback {
    fun reset()
}
