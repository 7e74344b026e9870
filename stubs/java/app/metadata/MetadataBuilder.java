// Stand-in for CameraX's ExifData.Builder (camera-core internal, not served): the flash state it takes.
package app.metadata;

import androidx.camera.core.impl.t_2;

public class MetadataBuilder {
    public t_2 flashState = t_2.UNKNOWN;

    public void setFlashState(t_2 state) {
        flashState = state;
    }
}
