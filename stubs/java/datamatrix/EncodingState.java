// Stand-in for zxing's datamatrix EncoderContext (package-private in zxing core): the message, the
// codewords written so far, the read position, the next mode and the chosen symbol.
package datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

public class EncodingState {
    public final String message;
    public final StringBuilder codewords = new StringBuilder();
    public SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    public SymbolInfo symbolInfo;
    public int pos;
    public int newEncoding = -1;
    public int trailingSkip;

    public EncodingState(String message) {
        this.message = message;
    }

    public String getInput() { return message; }
    public StringBuilder getOutput() { return codewords; }
    public int getPosition() { return pos; }
    public void setPosition(int p) { pos = p; }
    public int getNewMode() { return newEncoding; }
    public void setNewMode(int m) { newEncoding = m; }
    public int getMode() { return newEncoding; }
    public void setMode(int m) { newEncoding = m; }
    /** The chosen symbol's data capacity; setting null drops the choice. */
    public Capacity getLimit() { return symbolInfo == null ? null : new Capacity(symbolInfo.getDataCapacity()); }
    /**
     * A non-null capacity is ignored here, so setting a limit only ever clears the chosen symbol,
     * as zxing's resetSymbolInfo does.
     */
    public void setLimit(Capacity c) { if (c == null) symbolInfo = null; }

    public static final class Capacity {
        public final int value;
        Capacity(int value) { this.value = value; }
    }

    public char nextChar() { return message.charAt(pos); }
    public int currentChar() { return message.charAt(pos); }
    public void writeCodeword(char c) { codewords.append(c); }
    public void write(char c) { codewords.append(c); }
    public boolean hasMoreCharacters() { return pos < message.length() - trailingSkip; }
    public boolean hasMore() { return hasMoreCharacters(); }

    public void updateSymbolInfo(int len) {
        if (symbolInfo == null || len > symbolInfo.getDataCapacity()) {
            // Size limits are always null in this stub, which has no setSizeConstraints, so any
            // symbol size may be chosen.
            symbolInfo = SymbolInfo.lookup(len, shape, null, null, true);
        }
    }

    public void ensureCapacity(int len) { updateSymbolInfo(len); }
}
