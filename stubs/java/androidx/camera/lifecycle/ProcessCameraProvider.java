// Stand-in for CameraX's ProcessCameraProvider (CameraX is not served; the camera device is not
// rebuilt): binding use cases yields a camera stand-in; a = the provider's lock.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public final Object a = new Object();
    private final List<Object> bound = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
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
