// Stand-in for CameraX's SurfaceRequest.TransformationInfo (CameraX is not served).
package camera;

public class TransformUpdate {
    private final boolean transformed;

    public TransformUpdate(boolean transformed) {
        this.transformed = transformed;
    }

    public boolean isTransformed() {
        return transformed;
    }
}
