/*
 * Creates a SemaphoreSegment for an id, linked to its previous segment.
 */
package Qb

import kotlinx.coroutines.sync.SemaphoreSegment

object f_2 : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
