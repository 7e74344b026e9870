// Stand-in for CameraX camera2's ScreenFlashTask (CameraX is not served).
package camera;

import java.util.concurrent.Executor;

public class ScreenFlashControl {
    public Executor executor;
}
