// Stand-in for CameraX's RequestWithCallback (CameraX is not served): the request it reports on.
package pipeline;

public class CaptureTracker {
    public final CaptureRequest request;

    public CaptureTracker(CaptureRequest request) {
        this.request = request;
    }
}
