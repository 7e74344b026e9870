// Stands for CameraX's ImageCapture use case (camera-core; no camera device runs here).
package B;

public class PhotoCapture {
}
