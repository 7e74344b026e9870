// Stand-in for CameraX camera2's capture session lock as the merged callbacks use it (CameraX is
// not served).
package app.dispatch2;

public interface SessionGuard {
    void release();
}
