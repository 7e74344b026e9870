// Stand-in for the app's R8-specialised copy of zxing's Writer (served zxing's encode also takes
// width and height): l = encode.
package r7;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import java.util.EnumMap;

public interface f_2 {
    BitMatrix l(String contents, BarcodeFormat format, EnumMap<?, ?> hints);
}
