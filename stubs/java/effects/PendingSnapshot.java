// Stand-in for CameraX's DefaultSurfaceProcessor.PendingSnapshot (CameraX is not served): the
// snapshot's quality and rotation, and the completer told when it is taken.
package effects;

public class PendingSnapshot {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final Object completer;

    public PendingSnapshot(int jpegQuality, int rotationDegrees, Object completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }
}
