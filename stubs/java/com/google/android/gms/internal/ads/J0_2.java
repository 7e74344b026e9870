// Stands for an R8-merged AdMob-package class (library internal). As zxing's Data Matrix
// DefaultPlacement: a = rows, b = columns, c = codewords, d = module bits; a(...) places one module
// bit and b(...) the standard 8-module shape. As an AdMob log event: built from a task result and a
// payload, b = its code, d() sends it (no log backend runs here, so it is dropped).
package com.google.android.gms.internal.ads;

public class J0_2 {
    public int a;
    public int b;
    public Object c;
    public byte[] d;

    public J0_2() {
    }

    public J0_2(tq result, Object payload) {
    }

    public void d() {
    }

    public void a(int row, int col, int pos, int bit) {
        if (row < 0) {
            row += a;
            col += 4 - ((a + 4) % 8);
        }
        if (col < 0) {
            col += b;
            row += 4 - ((b + 4) % 8);
        }
        int v = ((String) c).charAt(pos) & (1 << (8 - bit));
        d[row * b + col] = (byte) (v != 0 ? 1 : 0);
    }

    public void b(int row, int col, int pos) {
        a(row - 2, col - 2, pos, 1);
        a(row - 2, col - 1, pos, 2);
        a(row - 1, col - 2, pos, 3);
        a(row - 1, col - 1, pos, 4);
        a(row - 1, col, pos, 5);
        a(row, col - 2, pos, 6);
        a(row, col - 1, pos, 7);
        a(row, col, pos, 8);
    }
}
