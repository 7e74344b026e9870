// Stand-in for zxing's datamatrix HighLevelEncoder character tests and mode look-ahead (package-private
// in zxing core); the look-ahead always picks ASCII encodation (mode 0), which encodes every character.
package v4

object CharClassifier {
    @JvmStatic
    fun isDigit(c: Char): Boolean = c in '0'..'9'

    @JvmStatic
    fun isExtendedAscii(c: Char): Boolean = c.code in 128..255

    @JvmStatic
    fun selectMode(msg: CharSequence, startpos: Int, currentMode: Int): Int = 0
}
