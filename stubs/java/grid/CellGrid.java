// Stand-in for zxing's ByteMatrix: a grid of bytes, each set from a boolean.
package grid;

public class CellGrid {
    public final int width;
    public final int height;
    private final byte[][] cells;

    public CellGrid(int width, int height, int initial) {
        this.width = width;
        this.height = height;
        cells = new byte[height][width];
        for (byte[] row : cells) java.util.Arrays.fill(row, (byte) initial);
    }

    public byte get(int x, int y) { return cells[y][x]; }

    public void set(int x, int y, boolean value) { cells[y][x] = (byte) (value ? 1 : 0); }
}
