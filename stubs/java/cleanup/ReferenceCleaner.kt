// Stand-in for a library-internal phantom-reference cleaner (not served): its queue and live references.
package cleanup

import java.lang.ref.ReferenceQueue
import java.util.Collections

class ReferenceCleaner {
    val queue = ReferenceQueue<Any>()
    val references: MutableSet<CleanupReference> = Collections.synchronizedSet(HashSet())
}
