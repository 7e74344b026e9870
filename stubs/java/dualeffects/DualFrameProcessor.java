// Stand-in for CameraX's DualSurfaceProcessor (CameraX is not served): renderer, GL executor and
// handler, both input textures and the output surfaces.
package dualeffects;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import effects.GlRenderer;
import effects.OutputSurface;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class DualFrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final GlRenderer renderer = new GlRenderer();
    public final Map<OutputSurface, Surface> outputSurfaces = new LinkedHashMap<>();
    public Executor glExecutor;
    public Handler glHandler;
    public int inputCount;
    public SurfaceTexture primarySurfaceTexture;
    public SurfaceTexture secondarySurfaceTexture;

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        surfaceTexture.updateTexImage();
    }
}
