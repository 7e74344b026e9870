// Stand-in for CameraX's ImageCapture use case (CameraX is not served): holds its config; a
// capture writes a plain page photo to the file the app asked for and tells its saved callback.
package capture;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import androidx.camera.core.impl.P_2;
import camera.CaptureException;
import camera.SavedOutput;
import com.google.android.gms.internal.ads.hh;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import pipeline.CallbackHolder;

public class ImageCaptureUseCase {
    public final P_2 config;

    public ImageCaptureUseCase(P_2 config) {
        this.config = config;
    }

    /** takePicture: no camera device runs here, so the photo is a plain grey page. */
    public void takePicture(Object outputFileOptions, Executor executor, CallbackHolder.Callback callback) {
        File file = (File) ((hh) outputFileOptions).a;
        Bitmap photo = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            executor.execute(() -> callback.onImageSaved(new SavedOutput(Uri.fromFile(file))));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new CaptureException("Failed to write the photo", e)));
        }
    }
}
