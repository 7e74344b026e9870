// Stand-in for androidx.camera.core.impl.utils.futures.FutureCallback (CameraX, not served).
package F;

public interface c_2<V> {
    void onSuccess(V result);

    void s(Throwable t);
}
