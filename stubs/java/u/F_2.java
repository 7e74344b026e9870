// Stand-in for CameraX camera2's AE/flash pipeline task (CameraX, not served): g = timeout in
// nanoseconds, c = scheduler for the timeout, d = the camera control.
package u;

import java.util.concurrent.ScheduledExecutorService;

public class F_2 {
    public long g;
    public ScheduledExecutorService c;
    public i_2 d;
}
