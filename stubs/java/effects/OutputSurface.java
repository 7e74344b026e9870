// Stand-in for CameraX's SurfaceOutput (CameraX is not served): hands out its surface with a
// listener told when it closes.
package effects;

import android.view.Surface;
import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

public interface OutputSurface {
    Surface getSurface(Executor executor, Consumer<Object> listener);
}
