// Stand-in for CameraX camera2's DeviceQuirks (CameraX is not served): no device quirk applies.
package quirks;

public final class QuirkRegistry {
    private QuirkRegistry() {}

    public static final Quirks quirks = new Quirks();

    public static final class Quirks {
        public Object get(Class<?> quirkClass) {
            return null;
        }
    }
}
