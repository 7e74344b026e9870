/*
 * Adapts one callback type to three behaviours chosen by kind. Kind 0 relays the value to a
 * wrapped Consumer, and kind 1 hands a TaskResult to a ContextHolder. Any other kind treats target
 * as a registry key and delivers the result to every listener queued under it. The no-arg
 * constructor leaves kind 0 with a null target, so target must be set before accept runs.
 */
package app.callbacks3

import app.holders.ContextHolder
import androidx.core.util.Consumer
import app.util4.TaskResult
import app.util4.TaskResultRegistry

class ListenerWrapper : Consumer<Any?> {

    val kind: Int

    var target: Any? = null

    constructor() {
        this.kind = 0
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun accept(obj: Any?) {
        when (kind) {
            0 -> {
                val listener = target as Consumer<Any?>? ?: throw NullPointerException("Listener is not set.")
                listener.accept(obj)
            }

            1 -> {
                // A null result is replaced by TaskResult(-3), so the holder always receives a
                // non-null value.
                val result = obj as TaskResult?
                val value = result ?: TaskResult(-3)
                (target as ContextHolder).onResult(value)
            }

            else -> {
                val result = obj as TaskResult?
                // take the waiting listeners for this key out of the registry
                val listeners = synchronized(TaskResultRegistry.lock) {
                    val pending = TaskResultRegistry.pending
                    // If no list is queued for the key, accept returns without calling anyone.
                    // Removing the entry under the lock means a second accept for the same key
                    // finds nothing.
                    val found = pending.getOrDefault(target as String, null) as ArrayList<*>? ?: return
                    pending.remove(target as String)
                    found
                }
                // Listeners are called after the lock is released.
                for (i in 0 until listeners.size) {
                    (listeners[i] as Consumer<Any?>).accept(result)
                }
            }
        }
    }

}
