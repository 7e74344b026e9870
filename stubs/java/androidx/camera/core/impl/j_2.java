// Stand-in for a CameraX state callback taking an int (camera-core internal, not served).
package androidx.camera.core.impl;

public interface j_2 {
    void a(int value);
}
