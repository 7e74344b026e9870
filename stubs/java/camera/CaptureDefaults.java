// Stand-in for CameraX's internal default capture configuration (CameraX impl is not served).
package camera;

public final class CaptureDefaults {
    public static final CaptureDefaults DEFAULT = new CaptureDefaults();
}
