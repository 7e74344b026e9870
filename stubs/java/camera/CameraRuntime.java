// Stand-in for CameraX's CameraX runtime object (CameraX is not served): its executor.
package camera;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CameraRuntime {
    public final Executor executor = Executors.newSingleThreadExecutor();
}
