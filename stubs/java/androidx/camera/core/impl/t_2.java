// Stand-in for CameraX's CameraCaptureMetaData.FlashState (camera-core internal, not served).
package androidx.camera.core.impl;

public enum t_2 { UNKNOWN, NONE, READY, FIRED }
