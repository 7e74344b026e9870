/*
 * Fills a table once, at class load, giving each of seven C_2 constants, looked up by ordinal, a
 * case number between 1 and 7.
 */
package app.ads4;

// Ordinal lookup table for switching over com.google.protobuf.C_2 values.
public abstract class SwitchMapHolderD {
    /**
     * Its length follows values() at run time, so every unassigned entry keeps 0, a value outside
     * the case numbers 1 to 7.
     */
    public static final int[] $SwitchMap$com$google$protobuf$C_2 = new int[com.google.protobuf.C_2.values().length];

    static {
        // A separate try per store means a constant missing at run time just leaves its slot 0;
        // the NoSuchFieldError is discarded and the following stores proceed.
        try {
            $SwitchMap$com$google$protobuf$C_2[com.google.protobuf.C_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$C_2[com.google.protobuf.C_2.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$C_2[com.google.protobuf.C_2.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$C_2[com.google.protobuf.C_2.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$C_2[com.google.protobuf.C_2.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$C_2[com.google.protobuf.C_2.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$C_2[com.google.protobuf.C_2.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
