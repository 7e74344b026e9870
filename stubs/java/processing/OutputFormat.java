// Stand-in for CameraX's image processing output formats (CameraX is not served).
package processing;

public enum OutputFormat {
    DEFAULT, YUV
}
