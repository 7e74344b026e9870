// Stand-in for a camera2-internal capture-pipeline holder (CameraX is not served): h_3 is a flag
// set that its callback reads.
package u;

public final class M_2 {
    public static final Object h_3 = new Object();

    private M_2() {}
}
