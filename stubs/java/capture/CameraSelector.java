// Stand-in for CameraX's CameraSelector (CameraX is not served): which lens to use.
package capture;

public class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(1);
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(0);

    public final int lensFacing;

    public CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
