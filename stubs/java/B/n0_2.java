// Stand-in for CameraX's SurfaceRequest (CameraX is not served): a preview's request for a surface.
package B;

public class n0_2 {
}
