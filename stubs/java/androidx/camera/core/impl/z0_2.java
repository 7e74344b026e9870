// Stand-in for CameraX's SessionConfig (CameraX is not served).
package androidx.camera.core.impl;

public class z0_2 {
}
