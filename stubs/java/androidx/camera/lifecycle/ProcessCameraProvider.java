// Stand-in for CameraX's ProcessCameraProvider (CameraX is not served; the camera device is not
// rebuilt): binding use cases yields a camera stand-in; a = the provider's lock. It is c_2, the
// provider under its R8 name, and getInstance gives it in F.b_2, the provider future under its R8 name.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Arrays;

public class ProcessCameraProvider extends c_2 {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public final Object a = new Object();

    @SuppressWarnings("unchecked")
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return (ListenableFuture<ProcessCameraProvider>) (ListenableFuture<?>) new F.b_2(INSTANCE);
    }

    public LifecycleCamera bindToLifecycle(LifecycleOwner owner, Object cameraSelector, Object... useCases) {
        synchronized (a) {
            bound.addAll(Arrays.asList(useCases));
        }
        return new LifecycleCamera();
    }

    public void unbindAll() {
        synchronized (a) {
            bound.clear();
        }
    }
}
