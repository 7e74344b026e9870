// Stand-in for CameraX's ImageCaptureConfig (CameraX is not served): d = the capture mode option.
package androidx.camera.core.impl;

public interface W_2 extends r0_2 {
    c_2 d = new c_2("camerax.core.imageCapture.captureMode", Integer.class);
}
