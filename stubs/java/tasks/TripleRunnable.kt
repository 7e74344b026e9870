// Stand-in for Play Billing's consume-timeout runnable (billing library internal): it keeps what it
// would report to.
package tasks

class TripleRunnable(val client: Any?, val listener: Any?, val request: Any?, val kind: Int, val flag: Boolean) : Runnable {
    override fun run() {}
}
