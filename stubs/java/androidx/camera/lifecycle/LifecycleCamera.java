// Stand-in for CameraX's LifecycleCamera (CameraX is not served; the camera device is not rebuilt):
// a camera without a flash unit.
package androidx.camera.lifecycle;

public class LifecycleCamera {
    public static class CameraInfo {
        public boolean hasFlashUnit() {
            return false;
        }
    }

    public static class CameraControl {
        public void enableTorch(boolean torch) {
        }
    }

    private final CameraInfo cameraInfo = new CameraInfo();
    private final CameraControl cameraControl = new CameraControl();

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }
}
