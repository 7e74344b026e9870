// Stand-in for a library-internal task supplier (not served).
package common

interface TaskSource {
    fun call(): Any?
}
