/*
 * Stands in for PersistedAppEvents during Java serialization, and readResolve turns it back into a
 * PersistedAppEvents built from the same map.
 */
package app.events

import java.io.ObjectStreamException
import java.io.Serializable
import java.util.HashMap

class EventsSerializationProxy(@JvmField val events: HashMap<Any, Any>) : Serializable {

    @Throws(ObjectStreamException::class)
    private fun readResolve(): Any {
        return PersistedAppEvents(events)
    }
}
