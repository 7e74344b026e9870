/*
 * Keeps app events in a HashMap grouped by AppEventsKey and serializes them through
 * EventsSerializationProxy: writeReplace writes the proxy in place of this object, and the proxy's
 * readResolve copies the map into a new instance. Each method first checks SafeRunner.isDisabled,
 * and any Throwable goes to SafeRunner.handleThrowable instead of reaching the caller.
 */
package app.events

import app.crash.CrashShield as SafeRunner
import java.io.ObjectStreamException
import java.io.Serializable
import java.util.HashMap

class PersistedAppEvents() : Serializable {

    @JvmField
    val eventMap = HashMap<Any, Any>()

    constructor(appEventMap: HashMap<Any, Any>) : this() {
        eventMap.putAll(appEventMap);
    }


    @Throws(ObjectStreamException::class)
    private fun writeReplace(): Any? {
        // If the instance is disabled, or building the proxy throws, the stream gets null in place
        // of this object.
        return if (SafeRunner.isDisabled(this)) {
            null
        } else try {
            EventsSerializationProxy(eventMap)
        } catch (th: Throwable) {
            SafeRunner.handleThrowable(this, th)
            null
        }
    }

    fun addEvents(
        key: AppEventsKey,
        list: List<Any>
    ) {

        if (SafeRunner.isDisabled(this)) return
        try {
            // The first list for a key is stored as a mutable copy, so later calls append to that
            // copy and never to the caller's list.
            if (!eventMap.containsKey(key)) {
                eventMap[key] = list.toMutableList()
            } else {

                val existingEvents = eventMap[key] as MutableList<Any>?;
                existingEvents?.addAll(list)
            }

        } catch (th: Throwable) {
            SafeRunner.handleThrowable(this, th)
            return
        }
    }
}
