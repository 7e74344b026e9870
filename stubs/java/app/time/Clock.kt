// Stand-in for a library-internal wall clock (Firebase/datatransport Clock, not served).
package app.time

interface Clock {
    fun now(): Long
}
