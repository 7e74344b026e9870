// Stand-in for androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener (CameraX, not
// served): b(reader) = onImageAvailable.
package androidx.camera.core.impl;

public interface a0_2 {
    void b(b0_2 reader);
}
