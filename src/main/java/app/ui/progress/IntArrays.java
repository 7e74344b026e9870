/*
 * Holds one shared zero-length int array to reuse instead of allocating new ones.
 */
package app.ui.progress;

public abstract class IntArrays {
    public static final int[] EMPTY = new int[0];
}
