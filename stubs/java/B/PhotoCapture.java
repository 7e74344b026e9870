// Stands for CameraX's ImageCapture use case (camera-core; no camera device runs here): a picture
// taken is a plain grey frame, saved to the file the output options name, and the callback is told
// on its executor.
package B;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import camera.CaptureException;
import camera.SavedOutput;
import com.google.android.gms.internal.ads.hh;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
        File file = (File) outputFileOptions.a;
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            executor.execute(() -> callback.onImageSaved(new SavedOutput(Uri.fromFile(file))));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new CaptureException("Failed to write the image.", e)));
        }
    }
}
