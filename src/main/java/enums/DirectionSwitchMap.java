package enums;

// Case indices used when switching over the direction constants
public abstract class DirectionSwitchMap {
    /**
     * Indexed by ordinal. Any ordinal without an entry below stays 0.
     */
    public static final int[] $SwitchMap$aa$b_2 = new int[aa.b_2.values().length];

    static {
        $SwitchMap$aa$b_2[aa.b_2.UP.ordinal()] = 1;
        $SwitchMap$aa$b_2[aa.b_2.DOWN.ordinal()] = 2;
        $SwitchMap$aa$b_2[aa.b_2.LEFT.ordinal()] = 3;
        $SwitchMap$aa$b_2[aa.b_2.RIGHT.ordinal()] = 4;
    }
}
