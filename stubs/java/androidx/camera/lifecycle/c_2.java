// Stand-in for CameraX's ProcessCameraProvider (CameraX is not served; the camera device is not
// rebuilt): f = unbindAll, c = bindToLifecycle, which gives the bound camera.
package androidx.camera.lifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class c_2 {
    public final List<Object> bound = new ArrayList<>();

    public void f() {
        bound.clear();
    }

    public LifecycleCamera c(Object owner, Object selector, Object... useCases) {
        bound.addAll(Arrays.asList(useCases));
        return new LifecycleCamera();
    }
}
