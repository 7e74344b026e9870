// Stands for CameraX's ImageCapture use case (camera-core; no camera device runs here).
package B;

public class PhotoCapture {
    /** The options it was built with. */
    public final Object config;

    public PhotoCapture() {
        this(null);
    }

    public PhotoCapture(Object config) {
        this.config = config;
    }
}
