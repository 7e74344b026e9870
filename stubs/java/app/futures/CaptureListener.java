// Stand-in for CameraX's capture-pipeline resolver (CameraX is not served): attaches a completer.
package app.futures;

public interface CaptureListener {
    Object prepareCapture(CaptureRequest2 completer);
}
