// Stand-in for CameraX's Camera2 capture session callback list (CameraX is not served): b = the
// listeners waiting for a capture result.
package u;

import java.util.HashSet;

public class g_2 {
    public final HashSet<h> b = new HashSet<>();
}
