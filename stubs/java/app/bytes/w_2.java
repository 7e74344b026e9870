// Stand-in for okio's SegmentedByteString under its R8 name (its segments and directory are internal to
// the served okio): g = segments, h = directory (the segments' end offsets, then their positions).
package app.bytes;

public final class w_2 {
    public final byte[][] g;
    public final int[] h;

    public w_2(byte[][] segments, int[] directory) {
        g = segments;
        h = directory;
    }
}
