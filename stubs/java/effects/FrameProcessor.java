// Stand-in for CameraX's DefaultSurfaceProcessor (CameraX is not served): renderer, GL executor
// and handler, pending snapshots and output surfaces.
package effects;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class FrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final GlRenderer renderer = new GlRenderer();
    public final List<PendingSnapshot> pendingSnapshots = new ArrayList<>();
    public final Map<OutputSurface, Surface> outputSurfaces = new LinkedHashMap<>();
    public Executor glExecutor;
    public Handler glHandler;
    public int inputCount;

    public void executeSafely(Runnable task, Runnable onFailure) {
        try {
            glExecutor.execute(task);
        } catch (java.util.concurrent.RejectedExecutionException e) {
            onFailure.run();
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // This only latches the new frame; CameraX's DefaultSurfaceProcessor also draws it to each
        // output surface and serves pending snapshots.
        surfaceTexture.updateTexImage();
    }
}
