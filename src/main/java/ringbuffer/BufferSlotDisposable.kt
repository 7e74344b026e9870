/*
 * Disposing this handle takes the buffer's lock and writes EMPTY into its slot, then calls trim.
 */
package ringbuffer

import coroutine.Continuation
import app.coroutine.Disposable

class BufferSlotDisposable(
    val buffer: RingBuffer,
    val index: Long,
    val element: Any?,
    val continuation: Continuation
) :
    Disposable {
    override fun dispose() {
        synchronized(buffer) {
            // Slots below head are skipped. The mask needs a power-of-two slot count: index 9 with
            // 8 slots maps to slot 1.
            if (index >= buffer.head) {
                val slots = buffer.slots!!
                // Clear the slot only if it still holds this handle
                if (slots[index.toInt() and (slots.size - 1)] === this) {
                    set(slots, index, EMPTY)
                    buffer.trim()
                }
            }
        }
    }
}
