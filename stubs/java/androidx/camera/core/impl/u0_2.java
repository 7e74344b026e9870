// Stand-in for a CameraX session-config builder handed to a camera-core callback (internal, not served).
package androidx.camera.core.impl;

public class u0_2 {
}
