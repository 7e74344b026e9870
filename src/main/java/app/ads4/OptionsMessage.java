/*
 * Message type with one repeated field, options_ (field number 1), whose elements are OptionEntry
 * values. The static block creates the single default instance and passes it to D_2.C. Builders,
 * the parser and the message info all come from that instance through r, which answers each C_2
 * request. addAllOptions appends to a given message's list, replacing the list beforehand when
 * needed.
 */
package app.ads4;

import com.google.protobuf.B_2;
import com.google.protobuf.C_2;
import com.google.protobuf.D_2;
import com.google.protobuf.L_2;
import com.google.protobuf.a_2;
import com.google.protobuf.b_2;
import com.google.protobuf.m0_2;
import com.google.protobuf.q0_2;
import com.google.protobuf.r0_2;
import java.util.List;

public final class OptionsMessage extends D_2 {
    public static final int OPTIONS_FIELD_NUMBER = 1;
    private static final OptionsMessage DEFAULT_INSTANCE;
    private static volatile m0_2 PARSER;
    /**
     * Starts as q0_2.f, and addAllOptions may swap it for a new list before adding.
     */
    private L_2 options_ = q0_2.f;

    static {
        OptionsMessage optionsMessage = new OptionsMessage();
        DEFAULT_INSTANCE = optionsMessage;
        D_2.C(OptionsMessage.class, optionsMessage);
    }

    /**
     * Changes the passed message itself and returns nothing.
     */
    public static void addAllOptions(OptionsMessage optionsMessage, Iterable iterable) {
        L_2 options = optionsMessage.options_;
        // Copy the list first when it is not mutable.
        if (!((b_2) options).c) {
            optionsMessage.options_ = D_2.y(options);
        }
        a_2.f(iterable, optionsMessage.options_);
    }

    public static OptionsMessageBuilder newBuilder() {
        return (OptionsMessageBuilder) DEFAULT_INSTANCE.q();
    }

    /**
     * Returns the field itself, not a copy, so a list returned before addAllOptions swaps in a new
     * one no longer follows the message.
     */
    public final List getOptionsList() {
        return this.options_;
    }

    @Override
    public final Object r(C_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new OptionsMessage();
            case NEW_BUILDER:
                return new OptionsMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Pairs the options_ field with OptionEntry as its element class, and the info
                // string is empty.
                return new r0_2(DEFAULT_INSTANCE, "", new Object[]{"options_", OptionEntry.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // PARSER is volatile, so the lock is taken only while no parser exists, and the
                // second check inside it keeps two threads from each storing a B_2.
                m0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (OptionsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new B_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Answers 1 without checking any field.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
