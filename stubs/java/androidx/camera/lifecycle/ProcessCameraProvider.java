// Stand-in for CameraX's ProcessCameraProvider (CameraX is not served): a = its lock.
package androidx.camera.lifecycle;

public class ProcessCameraProvider {
    public final Object a = new Object();
}
