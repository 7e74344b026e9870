// Stand-in for CameraX's Preview use case (CameraX is not served): built from its PreviewConfig;
// p = the surface provider executor, w = the default one (the main thread).
package B;

import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.impl.m0_2;
import java.util.concurrent.Executor;

public class Y_2 {
    public static final Executor w = command -> new Handler(Looper.getMainLooper()).post(command);

    public final m0_2 config;
    public Executor p;

    public Y_2(m0_2 config) {
        this.config = config;
    }

    public Object surfaceProvider;

    /** setSurfaceProvider. */
    public void A(Object surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }
}
