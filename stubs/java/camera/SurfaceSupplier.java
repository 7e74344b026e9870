// Stand-in for CameraX's Preview.SurfaceProvider (CameraX is not served).
package camera;

public interface SurfaceSupplier {
    void onSurfaceRequested(SurfaceRequestHandle request);
}
