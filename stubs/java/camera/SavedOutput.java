// Stand-in for CameraX's ImageCapture.OutputFileResults (CameraX is not served).
package camera;

import android.net.Uri;

public class SavedOutput {
    public final Uri savedUri;

    public SavedOutput(Uri savedUri) {
        this.savedUri = savedUri;
    }
}
