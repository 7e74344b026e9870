// Stand-in for CameraX's DefaultSurfaceProcessor.PendingSnapshot (CameraX is not served).
package effects;

public class PendingSnapshot {
    public final int jpegQuality;
    public final int rotationDegrees;

    public PendingSnapshot(int jpegQuality, int rotationDegrees) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
    }
}
