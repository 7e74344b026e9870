// Stand-in for CameraX's DeviceQuirks (CameraX is not served): a = the device's quirks,
// d = the quirk of a class, or null when the device does not have it.
package I;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import android.os.Build;

public final class b_2 {
    public static final b_2 a = new b_2();

    public <T> T d(Class<T> quirkClass) {
        if (quirkClass == LargeJpegImageQuirk.class && "Samsung".equalsIgnoreCase(Build.BRAND)
                && LargeJpegImageQuirk.a.contains(String.valueOf(Build.MODEL).toUpperCase(java.util.Locale.US))) {
            return quirkClass.cast(new LargeJpegImageQuirk());
        }
        return null;
    }
}
