// Stand-in for CameraX's SafeCloseImageReaderProxy (CameraX is not served).
package camera;

import androidx.camera.core.impl.b0_2;

public class SafeImageReader implements b0_2 {
    private final b0_2 reader;

    public SafeImageReader(b0_2 reader) {
        this.reader = reader;
    }

    @Override
    public Object b() {
        return reader.b();
    }
}
