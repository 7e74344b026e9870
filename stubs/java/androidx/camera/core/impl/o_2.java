// Stand-in for CameraX's CameraCaptureMetaData.AeState (camera-core internal, not served).
package androidx.camera.core.impl;

public enum o_2 { UNKNOWN }
