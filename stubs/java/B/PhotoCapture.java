// Stands for CameraX's ImageCapture use case (camera-core; no camera device runs here): a picture
// is taken as capture.ImageCaptureUseCase takes it (a plain grey frame saved to the file the output
// options name, the callback told on its executor).
package B;

import com.google.android.gms.internal.ads.hh;
import java.util.concurrent.Executor;
import pipeline.CallbackHolder;

public class PhotoCapture {
    /** The options it was built with. */
    public final Object config;

    public PhotoCapture() {
        this(null);
    }

    public PhotoCapture(Object config) {
        this.config = config;
    }

    public void takePicture(hh outputFileOptions, Executor executor, CallbackHolder.Callback callback) {
        new capture.ImageCaptureUseCase(null).takePicture(outputFileOptions, executor, callback);
    }
}
