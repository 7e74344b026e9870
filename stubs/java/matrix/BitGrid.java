// Stand-in for zxing's BitMatrix (its bit array is private in zxing core).
package matrix;

public class BitGrid {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitGrid(int width, int height) {
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        return ((bits[y * rowSize + x / 32] >>> (x & 31)) & 1) != 0;
    }

    /**
     * Checks nothing, unlike zxing, which throws for negative, empty or oversized regions.
     */
    public void setRegion(int left, int top, int w, int h) {
        for (int y = top; y < top + h; y++) {
            for (int x = left; x < left + w; x++) {
                bits[y * rowSize + x / 32] |= 1 << (x & 31);
            }
        }
    }
}
