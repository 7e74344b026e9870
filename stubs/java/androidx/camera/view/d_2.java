// Stand-in for CameraX's PreviewView surface provider chain (camera-view internal, not served):
// c = the view's implementation holder, whose n.a(request) hands a surface request on.
package androidx.camera.view;

import B.n0_2;

public class d_2 {
    public final Holder c = new Holder();

    public static final class Holder {
        public final Sink n = new Sink();
    }

    public static final class Sink {
        public n0_2 request;

        public void a(n0_2 request) {
            this.request = request;
        }
    }
}
