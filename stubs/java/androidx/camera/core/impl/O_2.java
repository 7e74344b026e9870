// Stand-in for CameraX's Config.OptionPriority (CameraX is not served).
package androidx.camera.core.impl;

public enum O_2 {
    ALWAYS_OVERRIDE, REQUIRED, OPTIONAL
}
