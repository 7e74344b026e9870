/*
 * Two orientations, each carrying an int value equal to its ordinal, returned by getValue.
 */
package app.ui.progress;

public enum Orientation {
    HORIZONTAL(0),
    VERTICAL(1);
    
    private final int value;

    private Orientation(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
