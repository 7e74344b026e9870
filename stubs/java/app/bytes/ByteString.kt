// Stand-in for okio's ByteString (its constructor and cached text are internal to okio).
package app.bytes

class ByteString(val data: ByteArray) {
    @JvmField
    var utf8: String? = null
}
