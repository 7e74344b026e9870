// Stand-in for CameraX's MutableConfig (CameraX is not served): m = insertOption.
package androidx.camera.core.impl;

public interface f0_2 extends P_2 {
    void m(c_2 option, Object value);
}
