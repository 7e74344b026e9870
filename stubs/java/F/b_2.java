// Stand-in for CameraX's provider future (CameraX is not served): get = the camera provider.
package F;

public class b_2 {
    private final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
