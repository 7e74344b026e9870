// Stand-in for CameraX's ImageCapture use case (CameraX is not served): holds its config.
package capture;

import androidx.camera.core.impl.P_2;

public class ImageCaptureUseCase {
    public final P_2 config;

    public ImageCaptureUseCase(P_2 config) {
        this.config = config;
    }

    /** takePicture: no camera device runs here, so no image is captured and the callback is not told. */
    public void takePicture(Object outputFileOptions, java.util.concurrent.Executor executor, Object callback) {
    }
}
