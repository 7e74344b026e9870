// Stand-in for CameraX's ResolutionSelector (camera-core, not served): lower = aspect ratio
// strategy, upper = resolution strategy, type = allowed resolution mode.
package range;

public class FrameRateRange {
    public final RangeBound lower;
    public final RangeBound upper;
    public final int type;

    public FrameRateRange(RangeBound lower, RangeBound upper, int type) {
        this.lower = lower;
        this.upper = upper;
        this.type = type;
    }
}
