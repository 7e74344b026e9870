// Stand-in for a camera2-internal capture-pipeline holder (CameraX is not served): g is a flag set
// that its callback reads.
package u;

public final class K_2 {
    public static final Object g = new Object();

    private K_2() {}
}
