// Stand-in for CameraX's CameraCaptureMetaData.AwbState (camera-core internal, not served).
package androidx.camera.core.impl;

public enum s_2 { UNKNOWN }
