// Stand-in for CameraX's forwarding ImageReaderProxy (CameraX is not served).
package imagereaders;

import androidx.camera.core.impl.b0_2;

public class ForwardingImageReader implements b0_2 {
    private final b0_2 reader;

    public ForwardingImageReader(b0_2 reader) {
        this.reader = reader;
    }

    @Override
    public Object b() {
        return reader.b();
    }
}
