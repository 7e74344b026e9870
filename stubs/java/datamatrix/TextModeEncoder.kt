// Stand-in for zxing's datamatrix C40 (0) and Text (1) encoders (package-private in zxing core). The
// mode look-ahead stand-in only ever picks ASCII, so these hand straight back to ASCII (mode 0).
package datamatrix

class TextModeEncoder(val mode: Int) : CodewordEncoder {
    override fun encode(context: EncodingState) {
        context.newEncoding = 0
    }
}
