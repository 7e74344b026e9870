// Stand-in for CameraX's ImageOutputConfig (CameraX is not served): its option keys
// (n0 = target aspect ratio, q0 = target rotation, v0 = resolution selector).
package androidx.camera.core.impl;

public interface Z_2 extends r0_2 {
    c_2 n0 = new c_2("camerax.core.imageOutput.targetAspectRatio", Integer.class);
    c_2 q0 = new c_2("camerax.core.imageOutput.targetRotation", Integer.class);
    c_2 v0 = new c_2("camerax.core.imageOutput.resolutionSelector", Object.class);
}
