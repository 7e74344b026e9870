// Stand-in for Play Billing's query-timeout runnable (billing library internal): it keeps what it
// would report to.
package runnables

class PairRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {}
}
