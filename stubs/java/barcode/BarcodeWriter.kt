// Stand-in for zxing's DataMatrixWriter entry point as the merged helper implements it.
package barcode

import com.google.zxing.BarcodeFormat
import matrix.BitGrid
import java.util.EnumMap

interface BarcodeWriter {
    fun encodeDataMatrix(contents: String, format: BarcodeFormat?, hints: EnumMap<*, *>): BitGrid
}
