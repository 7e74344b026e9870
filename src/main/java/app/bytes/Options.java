/*
 * Exposes a fixed array of ByteString values as a read-only random-access list, stored together
 * with an int trie array; BufferedSource.select takes the whole Options.
 */
package app.bytes;

import java.util.RandomAccess;

public final class Options extends kotlin.collections.AbstractList implements RandomAccess {

    public final ByteString[] byteStrings;
    /**
     * Kept alongside byteStrings; the list methods here read only byteStrings.
     */
    public final int[] trie;

    public Options(ByteString[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    @Override
    public final boolean contains(Object element) {
        // Non-ByteString arguments return false, or -1 in indexOf and lastIndexOf, before the
        // inherited list search runs.
        return !(element instanceof ByteString) ? false : super.contains((ByteString) element);
    }

    @Override
    public final Object get(int index) {
        return this.byteStrings[index];
    }

    @Override
    public final int indexOf(Object element) {
        return !(element instanceof ByteString) ? -1 : super.indexOf((ByteString) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof ByteString) ? -1 : super.lastIndexOf((ByteString) element);
    }

    // Number of elements in the list
    @Override
    public final int getSize() {
        return this.byteStrings.length;
    }
}
