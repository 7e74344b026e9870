// Stand-in for CameraX's LargeJpegImageQuirk (CameraX is not served): a = the Samsung models that
// append data after the JPEG end marker, b = whether the device is another such model.
package androidx.camera.core.internal.compat.quirk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class LargeJpegImageQuirk {
    public static final Set<String> a = new HashSet<>(Arrays.asList("SM-A520F", "SM-A520L", "SM-A520K", "SM-A520S", "SM-A720F"));

    public static boolean b() {
        return false;
    }
}
