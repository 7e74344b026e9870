/*
 * Checks what kind of thread is calling: a background worker, a blocking worker, or any thread
 * other than the main one. The check is packaged as a function reference, and its kind field picks
 * which test runs.
 */
package app.threading

import android.os.Build
import android.os.Looper

import kotlin.jvm.internal.FunctionReferenceImpl

class ThreadPredicate(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    // 0: background thread, 1: blocking thread, else: not on the main thread
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val threadHost = receiver as ThreadHost
                threadHost.javaClass
                val name = Thread.currentThread().name
                name.startsWith("Firebase Background Thread #", false)
            }
            1 -> {
                val threadHost2 = receiver as ThreadHost
                threadHost2.javaClass
                val name2 = Thread.currentThread().name
                name2.startsWith("Firebase Blocking Thread #", false)
            }
            else -> {
                val threadHost3 = receiver as ThreadHost
                threadHost3.javaClass
                // From API 23 the main looper can answer directly; older versions compare it with
                // the calling thread's looper, which is null on a thread without one and so also
                // yields true.
                if (Build.VERSION.SDK_INT >= 23) {
                    !Looper.getMainLooper().isCurrentThread
                } else {
                    Looper.getMainLooper() != Looper.myLooper()
                }
            }
        }
    }
}
