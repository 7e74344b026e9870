// Stand-in for CameraX's DualSurfaceProcessor input-surface release lambda (CameraX is not
// served): once the camera is done with an input, its texture and surface are released.
package dualeffects;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.core.util.Consumer;

public class DualSurfaceReleaseHandler implements Consumer<Object> {
    private final DualFrameProcessor processor;
    private final SurfaceTexture texture;
    private final Surface surface;

    public DualSurfaceReleaseHandler(DualFrameProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        processor.inputCount--;
    }
}
