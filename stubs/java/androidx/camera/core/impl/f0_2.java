// Stand-in for CameraX's MutableConfig (CameraX is not served): m = insertOption.
package androidx.camera.core.impl;

public interface f0_2 extends P_2 {
    void m(c_2 option, Object value);
// Stand-in (temporary copy; the typed group owns it) for CameraX's MutableConfig (camera-core internal, not served).
package androidx.camera.core.impl;

public interface f0_2 {
}
