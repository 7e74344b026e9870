// Stand-in for CameraX's AeFpsRangeLegacyQuirk (CameraX is not served): a = the AE fps range.
package androidx.camera.camera2.internal.compat.quirk;

public class AeFpsRangeLegacyQuirk {
    public android.util.Range<Integer> a;
}
