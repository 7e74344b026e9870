// Stand-in for CameraX's SurfaceOutput.Event (CameraX is not served): the output it concerns.
package camera;

public class OutputEvent {
    public final Object surfaceOutput;

    public OutputEvent(Object surfaceOutput) {
        this.surfaceOutput = surfaceOutput;
    }
}
