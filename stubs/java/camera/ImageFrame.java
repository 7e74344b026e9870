// Stand-in for CameraX's ImageProxy (CameraX is not served): a captured frame whose buffer is
// given back on close().
package camera;

public class ImageFrame implements AutoCloseable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
