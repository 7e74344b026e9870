// Stand-in for CameraX's listener that releases a provided surface and its texture once the
// camera is done with them (CameraX is not served).
package listeners;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.core.util.Consumer;

public final class SurfaceReleaseListener implements Consumer<Object> {
    private final Surface surface;
    private final SurfaceTexture texture;

    private final int kind;
    private final Object processor;
    private final Object output;

    public SurfaceReleaseListener(int kind, Surface surface, SurfaceTexture texture) {
        this.kind = kind;
        this.surface = surface;
        this.texture = texture;
        this.processor = null;
        this.output = null;
    }

    // Kinds 1 and 2: an effects processor's output surface; once released it leaves the processor.
    public SurfaceReleaseListener(int kind, Object processor, Object output) {
        this.kind = kind;
        this.surface = null;
        this.texture = null;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void accept(Object result) {
        if (kind == 1) {
            ((effects.FrameProcessor) processor).outputSurfaces.remove(output);
            return;
        }
        if (kind == 2) {
            ((dualeffects.DualFrameProcessor) processor).outputSurfaces.remove(output);
            return;
        }
        surface.release();
        texture.release();
    }
}
