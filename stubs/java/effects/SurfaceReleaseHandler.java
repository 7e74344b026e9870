// Stand-in for CameraX's DefaultSurfaceProcessor input-surface release lambda (CameraX is not
// served): once the camera is done with the input, the texture and surface are released.
package effects;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import androidx.core.util.Consumer;

public class SurfaceReleaseHandler implements Consumer<Object> {
    private final FrameProcessor processor;
    private final Object request;
    private final SurfaceTexture texture;
    private final Surface surface;

    public SurfaceReleaseHandler(FrameProcessor processor, Object request, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.request = request;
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
