// Stand-in for CameraX's TagBundle (camera-core internal, not served): the empty bundle.
package androidx.camera.core.impl;

public class F0 {
    public static final F0 b = new F0();
}
