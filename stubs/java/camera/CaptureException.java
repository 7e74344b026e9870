// Stand-in for CameraX's ImageCaptureException (CameraX is not served).
package camera;

public class CaptureException extends Exception {
    public CaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
