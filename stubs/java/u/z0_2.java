// Stand-in for androidx.camera.camera2.internal.ZslControlImpl (CameraX, not served): d = its image
// ring buffer, p(image) = enqueue.
package u;

import java.util.ArrayDeque;

public class z0_2 {
    public final Ring d = new Ring();

    public static class Ring {
        public final ArrayDeque<Object> images = new ArrayDeque<>();

        public void p(Object image) {
            images.add(image);
        }
    }
}
