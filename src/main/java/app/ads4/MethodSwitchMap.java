/*
 * Builds a lookup table once, during class initialization, that takes each C_2 constant's ordinal
 * to a case number. Seven named constants get the numbers 1 through 7, and any C_2 constant not
 * listed keeps the array default of 0.
 */
package app.ads4;

// Maps C_2 ordinals to switch case indices.
public abstract class MethodSwitchMap {
    /**
     * Indexed by C_2 ordinal; for example, if GET_PARSER had ordinal 4, B_VALUES[4] would hold 5.
     */
    public static final int[] B_VALUES;

    static {
        {
            // Sized from values(), so every ordinal is a valid index.
            int[] objects = new int[com.google.protobuf.C_2.values().length];
            // Each assignment has its own try so that a constant missing at run time throws
            // NoSuchFieldError only for its own slot, which stays 0, while the remaining entries
            // are still filled.
            try {
                ((int[]) objects)[com.google.protobuf.C_2.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
            } catch (java.lang.NoSuchFieldError ignored) {
            }
            try {
                ((int[]) objects)[com.google.protobuf.C_2.NEW_BUILDER.ordinal()] = 2;
            } catch (java.lang.NoSuchFieldError ignored) {
            }
            try {
                ((int[]) objects)[com.google.protobuf.C_2.BUILD_MESSAGE_INFO.ordinal()] = 3;
            } catch (java.lang.NoSuchFieldError ignored) {
            }
            try {
                ((int[]) objects)[com.google.protobuf.C_2.GET_DEFAULT_INSTANCE.ordinal()] = 4;
            } catch (java.lang.NoSuchFieldError ignored) {
            }
            try {
                ((int[]) objects)[com.google.protobuf.C_2.GET_PARSER.ordinal()] = 5;
            } catch (java.lang.NoSuchFieldError ignored) {
            }
            try {
                ((int[]) objects)[com.google.protobuf.C_2.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
            } catch (java.lang.NoSuchFieldError ignored) {
            }
            try {
                ((int[]) objects)[com.google.protobuf.C_2.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
            } catch (java.lang.NoSuchFieldError ignored) {
            }
            B_VALUES = (int[]) objects;
        }
    }
}
