// Stand-in for a library-internal phantom reference that runs its task once its referent is gone.
package cleanup

import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue

class CleanupReference(
    referent: Any,
    queue: ReferenceQueue<Any>,
    val references: MutableSet<CleanupReference>,
    val task: Runnable
) : PhantomReference<Any>(referent, queue) {
    fun clean() {
        references.remove(this)
        task.run()
    }
}
