// Stand-in for zxing's datamatrix HighLevelEncoder.lookAheadTest (package-private in zxing core):
// it always picks ASCII encodation (mode 0), which can encode every character.
package app.symbols

object ModeLookahead {
    @JvmStatic
    fun lookAheadTest(msg: CharSequence, startpos: Int, currentMode: Int): Int = 0
}
