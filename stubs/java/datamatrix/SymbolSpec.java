// Stand-in for zxing's datamatrix SymbolInfo as the encoder reads it (several of its getters are
// package-private in zxing core); it wraps the served SymbolInfo.
package datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

public class SymbolSpec {
    private final SymbolInfo info;
    public final int dataCapacity;
    public final int errorCodewords;
    public final int blockErrorCodewords;
    public final int regionWidth;
    public final int regionHeight;

    private SymbolSpec(SymbolInfo info) {
        this.info = info;
        dataCapacity = info.getDataCapacity();
        errorCodewords = info.getErrorCodewords();
        blockErrorCodewords = info.getErrorLengthForInterleavedBlock(1);
        regionWidth = info.matrixWidth;
        regionHeight = info.matrixHeight;
    }

    public static SymbolSpec lookup(int dataCodewords, SymbolShapeHint shape) {
        return new SymbolSpec(SymbolInfo.lookup(dataCodewords, shape));
    }

    public int getInterleavedBlockCount() { return info.getInterleavedBlockCount(); }
    public int getDataLengthForBlock(int index) { return info.getDataLengthForInterleavedBlock(index); }
    public int getHorizontalRegions() { return info.getSymbolDataWidth() / regionWidth; }
    public int getVerticalRegions() { return info.getSymbolDataHeight() / regionHeight; }
}
