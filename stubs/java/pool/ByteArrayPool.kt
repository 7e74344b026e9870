// Stand-in for a library-internal byte-array pool (not served).
package pool

class ByteArrayPool {
    private val free = ArrayDeque<ByteArray>()

    @Synchronized
    fun get(size: Int): ByteArray = free.firstOrNull { it.size >= size }?.also { free.remove(it) } ?: ByteArray(size)

    @Synchronized
    fun put(array: ByteArray) {
        free.addLast(array)
    }
}
