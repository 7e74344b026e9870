// Stand-in for androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener (CameraX, not
// served): b(reader) = onImageAvailable. R8 merged an observer's onNewData under the same name:
// b(value), which observers that take values override.
package androidx.camera.core.impl;

public interface a0_2 {
    void b(b0_2 reader);

    default void b(Object value) {
    }
}
