package app.bridge

import app.analytics.ConnectorListener

class ContentItemViewHolder {
    @JvmField val connector = Connector()
    @JvmField var handle: Any? = null

    class Connector {
        val listeners = HashMap<String, ConnectorListener>()

        /**
         * A second listener for the same origin replaces the first; the replaced one or null is
         * returned.
         */
        fun b(origin: String, listener: ConnectorListener): Any? = listeners.put(origin, listener)
    }
}
