// Stand-in for CameraX's ReadableConfig (CameraX is not served): a Config that reads through i() = getConfig.
package androidx.camera.core.impl;

public interface r0_2 extends P_2 {
    P_2 i();
}
