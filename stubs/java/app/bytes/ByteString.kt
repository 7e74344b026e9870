// Stand-in for okio's ByteString (its constructor and cached text are internal to okio).
package app.bytes

class ByteString(@JvmField val data: ByteArray) {
    @JvmField
    var utf8: String? = null

    companion object {
        // f = EMPTY
        @JvmField
        val f = ByteString(ByteArray(0))
    }
}
