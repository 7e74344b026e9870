package app.safety

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/** Remembers the objects whose code threw, so that callers skip them from then on. */
object CrashGuard {
    private val crashing: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isCrashing(o: Any): Boolean = synchronized(crashing) { o in crashing }

    @JvmStatic
    fun isBlocked(o: Any): Boolean = isCrashing(o)

    @JvmStatic
    fun handle(o: Any, t: Throwable) {
        synchronized(crashing) { crashing.add(o) }
        Log.w("CrashGuard", "Blocked after a failure in $o", t)
    }
}
