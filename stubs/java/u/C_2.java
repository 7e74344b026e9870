// Stand-in for CameraX camera2's capture pipeline (CameraX, not served): b.i.c() = the post-capture
// hook of its camera control.
package u;

public class C_2 {
    public final Control b = new Control();

    public static class Control {
        public final Hook i = new Hook();
    }

    public static class Hook {
        public void c() {}
    }
}
