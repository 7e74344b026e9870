// Stand-in for zxing's datamatrix Encoder interface (package-private in zxing core).
package datamatrix

interface CodewordEncoder {
    fun encode(context: EncodingState)
}
