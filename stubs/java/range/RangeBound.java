// Stand-in for one of CameraX's ResolutionSelector strategies (camera-core, not served).
package range;

public class RangeBound {
}
