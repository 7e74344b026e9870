// Stand-in for CameraX's listener that releases a provided surface and its texture once the
// camera is done with them (CameraX is not served).
package listeners;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.core.util.Consumer;

public final class SurfaceReleaseListener implements Consumer<Object> {
    private final Surface surface;
    private final SurfaceTexture texture;

    public SurfaceReleaseListener(int kind, Surface surface, SurfaceTexture texture) {
        this.surface = surface;
        this.texture = texture;
    }

    @Override
    public void accept(Object result) {
        surface.release();
        texture.release();
    }
}
