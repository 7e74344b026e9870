// Stand-in for CameraX's SessionConfig.SessionError (CameraX is not served).
package androidx.camera.core.impl;

public enum x0_2 {
    SESSION_ERROR_SURFACE_NEEDS_RESET, SESSION_ERROR_UNKNOWN
}
