// Stand-in for CameraX's Camera2CapturePipeline AePreCaptureTask (CameraX is not served).
package app.capture;

public class AePrecaptureController {
    public final Control control = new Control();
    public final State state = new State();

    /** The camera control it drives. */
    public static class Control {
        public final Camera2Session session = new Camera2Session();
    }

    /** The pipeline state. */
    public static class State {
        public boolean aePrecaptureStarted;
    }
}
