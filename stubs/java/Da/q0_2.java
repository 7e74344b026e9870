// Stand-in for CameraX camera2's Quirks (CameraX is not served): d(cls) = get, the quirk of that
// class or null.
package Da;

import java.util.List;

public class q0_2 {
    public final List<Object> quirks;

    public q0_2(List<Object> quirks) {
        this.quirks = quirks;
    }

    public Object d(Class<?> cls) {
        for (Object quirk : quirks) {
            if (quirk.getClass() == cls) return quirk;
        }
        return null;
    }
}
