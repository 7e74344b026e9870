// Stand-in for CameraX's capture request handler (CameraX is not served): the callback it reports to.
package pipeline;

public class CaptureRequestHandler {
    public Object callback;
}
