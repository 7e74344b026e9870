// Stand-in for CameraX's LiveDataObservable.Result (CameraX is not served): a = the value.
package androidx.camera.core.impl;

public class e0_2 {
    public final Object a;

    public e0_2(Object value) {
        this.a = value;
    }
}
