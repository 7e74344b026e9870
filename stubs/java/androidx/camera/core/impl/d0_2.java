// Stand-in for CameraX's LiveDataObservable observer wrapper (CameraX is not served): a = whether it
// is still active, b = the observer, told c(value).
package androidx.camera.core.impl;

import java.util.concurrent.atomic.AtomicBoolean;

public class d0_2 {
    public final AtomicBoolean a = new AtomicBoolean(true);
    public final Observer b;

    public d0_2(Observer observer) {
        this.b = observer;
    }

    public interface Observer {
        void c(Object value);
    }
}
