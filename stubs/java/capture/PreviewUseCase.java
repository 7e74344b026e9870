// Stand-in for CameraX's Preview use case (CameraX is not served): holds its config and the
// surface provider it draws into.
package capture;

import androidx.camera.core.impl.P_2;

public class PreviewUseCase {
    public final P_2 config;
    public Object surfaceProvider;

    public PreviewUseCase(P_2 config) {
        this.config = config;
    }

    public void setSurfaceProvider(Object provider) {
        this.surfaceProvider = provider;
    }
}
