// Stand-in for CameraX camera2's capture session opener (CameraX is not served).
package camera;

import listenable.ListenableResult;

public interface SessionOpener {
    void prepare();

    ListenableResult openFuture();
}
