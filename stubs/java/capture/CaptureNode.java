// Stand-in for CameraX's ImageCapture pipeline node (CameraX is not served; there is no camera
// device here): its pipeline, and takePicture, which fails as no device can capture.
package capture;

import futures.ImmediateResult;
import listenable.TaskResult;

public class CaptureNode {
    public final Pipeline pipeline = new Pipeline();

    public TaskResult takePicture(int jpegQuality, int rotation) {
        return new ImmediateResult(new IllegalStateException("No camera device"), 1);
    }

    /** The pipeline's output settings. */
    public static class Pipeline {
        public String label = "ImageCapture";
        public Object output = new Object();
        public Object config;
        public processing.OutputFormat outputFormat = processing.OutputFormat.DEFAULT;

        public void applyConfig(Object config) {
            this.config = config;
        }
    }
}
