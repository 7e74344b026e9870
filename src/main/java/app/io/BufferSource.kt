/*
 * Presents a segmented Buffer as a ReadableBuffer, using up the wrapped buffer's bytes as they are
 * read or written out. writeTo copies straight from the buffer's segments into a stream and
 * returns each emptied head segment to the pool. Byte reads and writes go to the Buffer, and its
 * EOFException is rethrown as IndexOutOfBoundsException. peek builds a new BufferSource over a
 * separate Buffer.
 */
package app.io

import app.buffers.ReadableBuffer
import app.bytes.Buffer
import app.bytes.Segment
import app.bytes.SegmentPool
import app.support.ArrayChecks
import java.io.EOFException
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import kotlin.math.min

class BufferSource(val buffer: Buffer) : ReadableBuffer() {

    @Throws(IOException::class)
    override fun writeTo(outputStream: OutputStream, byteCount: Int) {
        var count = byteCount
        // Checks byteCount against the buffered size before anything is written. The loop below
        // needs this, since it assumes a segment exists while count is positive.
        ArrayChecks.checkOffsetAndCount(buffer.size, 0L, count.toLong())
        var s = buffer.head
        while (count > 0) {
            // Example: with count 100 and a head segment holding bytes from pos 10 to limit 50, 40
            // bytes are written, count drops to 60, and the emptied segment is recycled.
            val toCopy: Int = min(
                count.toLong(),
                s!!.limit - s.pos.toLong()
            ).toInt()
            outputStream.write(s.data, s.pos, toCopy)
            s.pos += toCopy
            buffer.size -= toCopy.toLong()
            count -= toCopy
            if (s.pos == s.limit) {
                val toRecycle: Segment = s
                // pop unlinks the emptied segment and returns the next one, which becomes the head
                // before the old segment goes back to the pool.
                s = s.pop()
                buffer.head = s
                SegmentPool.recycle(toRecycle)
            }
        }
    }

    override fun readFully(sink: ByteArray, off: Int, len: Int) {
        var currentOffset = off
        var currentByteCount = len
        while (currentByteCount > 0) {
            val read = buffer.read(sink, currentOffset, currentByteCount)
            // A -1 means the buffer ran out before len bytes arrived; bytes already copied into
            // sink stay there.
            if (read == -1) throw IndexOutOfBoundsException(
                StringBuilder()
                    .append("EOF trying to read ")
                    .append(currentByteCount)
                    .append(" bytes").toString()
            )
            currentByteCount -= read
            currentOffset += read
        }
    }

    override fun close() {
        buffer.close()
    }

    override fun writeByte(b: Int) {
        try {
            buffer.writeByte(b)
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }

    override fun readByte(): Int {
        try {
            // The mask gives 0 to 255, so a byte such as 0x80 comes back as 128, not -128.
            return buffer.readByte().toInt() and 0xFF
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }

    override fun size(): Int {
        // Sizes beyond Int.MAX_VALUE are truncated by toInt.
        return buffer.size.toInt()
    }

    override fun peek(len: Int): ReadableBuffer {
        return BufferSource(Buffer().apply {
            // Fills a new Buffer through copyTo over the first len bytes instead of reading them
            // from this buffer.
            this@BufferSource.buffer.copyTo(this, 0L, len.toLong())
        })
    }

    override fun readInto(buffer: ByteBuffer) {
        throw UnsupportedOperationException()
    }

}
