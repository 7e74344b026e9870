// Stand-in for CameraX's SurfaceRequest (CameraX is not served): the size asked for, and the
// surface handed back with a listener told when it is released; a cancel listener; whether it is
// the primary stream of a dual processor.
package camera;

import android.util.Size;
import android.view.Surface;
import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

public interface SurfaceRequestHandle {
    Size getResolution();

    void provideSurface(Surface surface, Executor executor, Consumer<Object> resultListener);

    void addCancelListener(Executor executor, Runnable listener);

    boolean getPrimary();
}
