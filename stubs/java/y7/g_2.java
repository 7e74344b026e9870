// Stand-in for the app's R8-specialised copy of zxing's EAN13Writer: l encodes through the served
// EAN13Writer at its minimum size.
package y7;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import java.util.EnumMap;
import java.util.Map;

public class g_2 implements r7.f_2 {
    public g_2(int unused) {}

    @SuppressWarnings("unchecked")
    @Override
    public BitMatrix l(String contents, BarcodeFormat format, EnumMap<?, ?> hints) {
        return new EAN13Writer().encode(contents, format, 0, 0, (Map<EncodeHintType, ?>) hints);
    }
}
