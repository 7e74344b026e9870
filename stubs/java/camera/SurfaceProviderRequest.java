// Stand-in for CameraX's SurfaceRequest (CameraX is not served): the camera it is for, and
// provideSurface, which hands the surface over and reports the result.
package camera;

import android.view.Surface;
import java.util.concurrent.Executor;

public class SurfaceProviderRequest {
    public final Camera camera;

    public SurfaceProviderRequest(Camera camera) {
        this.camera = camera;
    }

    public void provideSurface(Surface surface, Executor executor, capture.CompleterConsumer onResult) {
        executor.execute(() -> onResult.accept(surface));
    }

    /** The camera a request is for. */
    public static class Camera {
        private final boolean transform;

        public Camera(boolean transform) {
            this.transform = transform;
        }

        public boolean hasTransform() {
            return transform;
        }
    }
}
