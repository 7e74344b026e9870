/*
 * Table from DividerStyle ordinal to switch case number 1 to 3, filled once when the class
 * initializes.
 */
package app.divider;

public abstract class DividerStyleMap {
    public static final int[] $SwitchMap$app$divider$DividerStyle = new int[DividerStyle.values().length];

    static {
        try {
            // Each entry is set in its own try, so a constant missing at run time leaves its slot
            // at 0 and the remaining entries are still filled.
            $SwitchMap$app$divider$DividerStyle[DividerStyle.DRAWABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$divider$DividerStyle[DividerStyle.PAINT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$divider$DividerStyle[DividerStyle.COLOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
