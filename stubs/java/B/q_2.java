// Stand-in for CameraX's CameraSelector (CameraX is not served): c = DEFAULT_BACK_CAMERA.
package B;

public class q_2 {
    public static final q_2 c = new q_2(1);

    public final int lensFacing;

    public q_2(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
