// Stand-in for CameraX's ImageCapture.Builder (CameraX is not served): config = its mutable
// options, build() makes the capture use case from them.
package imagecapture;

import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.l0_2;
import capture.ImageCaptureUseCase;

public class CaptureBuilder {
    public final Object config = g0_2.c();
    public final int kind;

    public CaptureBuilder(int kind) {
        this.kind = kind;
    }

    public ImageCaptureUseCase build() {
        return new ImageCaptureUseCase(l0_2.a((g0_2) config));
    }
}
