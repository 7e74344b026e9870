// Stand-in for CameraX's FutureCallback (CameraX is not served).
package androidx.camera.core.impl.utils.futures;

public interface FutureCallback<V> {
    void onSuccess(V result);

    void onFailure(Throwable t);
}
