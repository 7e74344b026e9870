/*
 * Holds a batch of work requests for a work manager. It records each request's id string at
 * construction, starts out not enqueued and uses a fixed KEEP policy.
 */
package app.worker

import k1.j_2
import k1.t_2
import k1.v_2
import app.support.n6_2
import java.util.ArrayList
import java.util.HashSet

class WorkContinuation(
    @JvmField val workManager: WorkManagerImpl,
    @JvmField val works: List<v_2>
) : n6_2() {
    @JvmField
    var enqueued = false
    @JvmField
    val policy: j_2 = j_2.KEEP
    @JvmField
    val ids: ArrayList<String>
    @JvmField
    val allIds: ArrayList<String>

    /**
     * Both lists receive the same strings in request order, and an empty works list leaves both of
     * them empty.
     */
    init {
        // Presized to the request count, since exactly one id is added per request.
        this.ids = ArrayList(works.size)
        val size = works.size
        this.allIds = ArrayList()
        var i = 0
        while (i < size) {
            val request = works.get(i)
            val converted = request.a.toString()
            this.ids.add(converted)
            this.allIds.add(converted)
            i++
        }
    }

    companion object {
        @JvmField
        val TAG: String = t_2.f("WorkContinuationImpl")

        // No ids are collected from the continuation; the returned set is always empty.
        @JvmStatic
        fun createIdSet(continuation: WorkContinuation): HashSet<String> {
            val ids = HashSet<String>()
            return ids
        }
    }
}
