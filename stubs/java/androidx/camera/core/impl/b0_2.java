// Stand-in for androidx.camera.core.impl.ImageReaderProxy (CameraX, not served):
// b() = acquireLatestImage.
package androidx.camera.core.impl;

public interface b0_2 {
    Object b();
}
