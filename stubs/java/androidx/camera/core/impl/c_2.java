// Stand-in for CameraX's Config.Option (CameraX is not served): an option's id and value class.
package androidx.camera.core.impl;

public class c_2 {
    public final String a;
    public final Class<?> b;

    public c_2(String id, Class<?> valueClass) {
        this.a = id;
        this.b = valueClass;
    }
}
