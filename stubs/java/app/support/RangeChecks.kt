// Stand-in for okio's checkOffsetAndCount (internal to okio).
package app.support

object RangeChecks {
    @JvmStatic
    fun checkOffsetAndCount(size: Int, offset: Int, byteCount: Int) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}
