// Stand-in for CameraX's Preview.Builder (CameraX is not served): config = its mutable options,
// build() makes the preview use case from them.
package preview;

import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.l0_2;
import capture.PreviewUseCase;

public class PreviewBuilder {
    public final Object config = g0_2.c();
    public final int kind;

    public PreviewBuilder(int kind) {
        this.kind = kind;
    }

    public PreviewUseCase build() {
        return new PreviewUseCase(l0_2.a((g0_2) config));
    }
}
