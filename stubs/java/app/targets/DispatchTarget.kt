// Stand-in for a library-internal event filter (not served): whether a packet is taken.
package app.targets

interface DispatchTarget {
    fun accepts(packet: Any?): Boolean
}
