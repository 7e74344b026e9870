// Stand-in for okio's hex-digit decoder (internal to okio).
package app.bytes.internal

object HexDigits {
    @JvmStatic
    fun decodeHexDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
