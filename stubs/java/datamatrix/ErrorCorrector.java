// Stand-in for zxing's datamatrix ErrorCorrection.createECCBlock (private in zxing core): Reed-Solomon
// check codewords over GF(256) with the DataMatrix polynomial 0x12D, generator roots a^1..a^n.
package datamatrix;

public final class ErrorCorrector {
    private static final int[] LOG = new int[256];
    private static final int[] ALOG = new int[255];

    static {
        int p = 1;
        for (int i = 0; i < 255; i++) {
            ALOG[i] = p;
            LOG[p] = i;
            p <<= 1;
            if (p >= 256) p ^= 0x12D;
        }
    }

    private ErrorCorrector() {}

    private static int mul(int a, int b) {
        return a == 0 || b == 0 ? 0 : ALOG[(LOG[a] + LOG[b]) % 255];
    }

    public static String createEccBlock(int numECWords, CharSequence codewords) {
        // Generator coefficients g[0..n-1] of x^n + g[n-1] x^(n-1) + ... + g[0].
        int[] g = new int[numECWords + 1];
        g[0] = 1;
        for (int i = 1; i <= numECWords; i++) {
            int root = ALOG[i];
            for (int j = i; j > 0; j--) g[j] = g[j - 1] ^ mul(g[j], root);
            g[0] = mul(g[0], root);
        }
        int[] ecc = new int[numECWords];
        for (int i = 0; i < codewords.length(); i++) {
            int m = ecc[numECWords - 1] ^ codewords.charAt(i);
            for (int k = numECWords - 1; k > 0; k--) ecc[k] = ecc[k - 1] ^ mul(m, g[k]);
            ecc[0] = mul(m, g[0]);
        }
        char[] out = new char[numECWords];
        for (int i = 0; i < numECWords; i++) out[i] = (char) ecc[numECWords - 1 - i];
        return new String(out);
    }
}
