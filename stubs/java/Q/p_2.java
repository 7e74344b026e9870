// Stand-in for CameraX's PreviewView TextureView implementation (camera-view internal, not served):
// h = the pending surface request, g = its surface, l = the listener told once it is released.
package Q;

import B.n0_2;

public class p_2 {
    public n0_2 h;
    public Object g;
    public Listener l;

    public interface Listener {
        void d();
    }
}
