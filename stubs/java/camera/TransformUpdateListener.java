// Stand-in for CameraX's SurfaceRequest.TransformationInfoListener (CameraX is not served).
package camera;

public interface TransformUpdateListener {
    void onTransformUpdate(TransformUpdate info);
}
