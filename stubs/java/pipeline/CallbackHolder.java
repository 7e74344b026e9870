// Stand-in for CameraX's capture request callback and the executor it runs on (CameraX is not
// served).
package pipeline;

import android.graphics.Bitmap;
import camera.CaptureException;
import camera.ImageFrame;
import camera.SavedOutput;
import java.util.concurrent.Executor;

public class CallbackHolder {
    public interface Callback {
        void onCaptureSuccess(ImageFrame image);

        void onImageSaved(SavedOutput output);

        void onPostviewBitmapAvailable(Bitmap bitmap);

        void onError(CaptureException error);
    }

    public final Executor executor;
    public final Callback callback;

    public CallbackHolder(Executor executor, Callback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
