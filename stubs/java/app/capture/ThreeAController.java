// Stand-in for CameraX's 3A result waiter (CameraX is not served): the completer it completes.
package app.capture;

public class ThreeAController {
    public app.futures.CaptureRequest2 completer;
}
