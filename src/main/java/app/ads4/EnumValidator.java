/*
 * Holds eight shared validator instances, numbered 0 to 7, and answers through a(int) whether a
 * number is a known value of the enum type that the instance's index selects. The index is stored
 * once at construction. a(int) switches on it and passes the number to that type's forNumber, and
 * a non-null result counts as a member. Because the constructor is public, other indexes are
 * possible, and any index without its own case is checked against the last type.
 */
package app.ads4;

import com.google.protobuf.H_2;

public final class EnumValidator implements H_2 {
    public static final EnumValidator LEVEL_0;
    public static final EnumValidator LEVEL_1;
    public static final EnumValidator LEVEL_2;
    public static final EnumValidator LEVEL_3;
    public static final EnumValidator LEVEL_4;
    public static final EnumValidator LEVEL_5;
    public static final EnumValidator LEVEL_6;
    public static final EnumValidator LEVEL_7;
    /**
     * Selects which enum type a(int) checks; it never changes after construction.
     */
    public final int value;

    static {
        LEVEL_0 = new EnumValidator(0);
        LEVEL_1 = new EnumValidator(1);
        LEVEL_2 = new EnumValidator(2);
        LEVEL_3 = new EnumValidator(3);
        LEVEL_4 = new EnumValidator(4);
        LEVEL_5 = new EnumValidator(5);
        LEVEL_6 = new EnumValidator(6);
        LEVEL_7 = new EnumValidator(7);
    }

    public EnumValidator(int i) {
        value = i;
    }

    // Tells whether the number belongs to the enum type picked by this validator's index.
    @Override
    public final boolean a(int i) {
        switch (value) {
            case 0:
                return RingBuffer.forNumber(i) != null;
            case 1:
                return BufferSlots.forNumber(i) != null;
            case 2:
                return ModeType.forNumber(i) != null;
            case 3:
                return StateType.forNumber(i) != null;
            case 4:
                return KindType.forNumber(i) != null;
            case 5:
                return FormatType.forNumber(i) != null;
            case 6:
                return PriorityType.forNumber(i) != null;
            // Index 7 lands here, and so does every index not matched above, so new
            // EnumValidator(9).a(i) and new EnumValidator(-1).a(i) both check CategoryType.
            default:
                return CategoryType.forNumber(i) != null;
        }
    }
}
