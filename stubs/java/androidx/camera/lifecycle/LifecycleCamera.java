// Stands for CameraX's LifecycleCamera (camera-lifecycle; no camera device runs here): its info
// reports no flash unit and its control ignores the torch.
package androidx.camera.lifecycle;

public class LifecycleCamera {
    private final CameraInfo cameraInfo = new CameraInfo();
    private final CameraControl cameraControl = new CameraControl();

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }

    public static class CameraInfo {
        public boolean hasFlashUnit() {
            return false;
        }
    }

    public static class CameraControl {
        public void enableTorch(boolean torch) {
        }
    }
}
