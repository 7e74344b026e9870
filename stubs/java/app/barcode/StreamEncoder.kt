// Stand-in for zxing's datamatrix Encoder (package-private in zxing core), as its C40 encoder names it.
package app.barcode

import datamatrix.CodewordEncoder

typealias EncoderState = datamatrix.EncodingState

interface StreamEncoder : CodewordEncoder {
    fun encodeData(context: EncoderState)

    override fun encode(context: EncoderState) = encodeData(context)
}
