// Stand-in for CameraX camera2's SmallDisplaySizeQuirk (CameraX is not served).
package androidx.camera.camera2.internal.compat.quirk;

public class SmallDisplaySizeQuirk {
}
