// Stand-in for CameraX's OpenGlRenderer (CameraX is not served): its state and the output
// surfaces registered on it.
package effects;

import android.view.Surface;
import java.util.ArrayList;
import java.util.List;

public class GlRenderer {
    public boolean initialized;
    public Thread glThread;
    public int textureName;
    public int primaryTextureName;
    public int secondaryTextureName;
    public final List<Surface> outputs = new ArrayList<>();

    public void registerOutputSurface(Surface surface) {
        outputs.add(surface);
    }
}
