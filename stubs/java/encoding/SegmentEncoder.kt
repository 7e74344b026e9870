// Stand-in for zxing's datamatrix X12 encoder (package-private in zxing core). The mode look-ahead
// stand-in only ever picks ASCII, so it hands straight back to ASCII (mode 0).
package encoding

import datamatrix.CodewordEncoder
import datamatrix.EncodingState

class SegmentEncoder(val kind: Int) : CodewordEncoder {
    override fun encode(context: EncodingState) {
        context.newEncoding = 0
    }
}
