// Stand-in for CameraX's CameraCaptureMetaData.AfState (camera-core internal, not served).
package androidx.camera.core.impl;

public enum q_2 { UNKNOWN }
