// Stand-in (temporary copy; the typed group owns it) for CameraX's MutableConfig (camera-core internal, not served).
package androidx.camera.core.impl;

public interface f0_2 {
}
