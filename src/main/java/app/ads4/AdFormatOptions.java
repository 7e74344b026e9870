/*
 * Defines a message type holding one int field, adFormat_, numbered 1. A static initializer builds
 * the shared default instance and passes it to D_2.C when the class loads. The method r dispatches
 * on the requested kind, returning a fresh instance, a builder seeded with the default, message
 * info naming the field, or a parser created once on first demand.
 */
package app.ads4;

import builders.AdFormatOptionsBuilder;
import com.google.protobuf.B_2;
import com.google.protobuf.C_2;
import com.google.protobuf.D_2;
import com.google.protobuf.m0_2;
import com.google.protobuf.r0_2;

public final class AdFormatOptions extends D_2 {
    private static final AdFormatOptions DEFAULT_INSTANCE;
    public static final int AD_FORMAT_FIELD_NUMBER = 1;
    private int adFormat_;
    /**
     * Volatile so that the double-checked creation in r hands a fully built parser to other
     * threads.
     */
    private static volatile m0_2 PARSER;

    static {
        AdFormatOptions messageLite = new AdFormatOptions();
        DEFAULT_INSTANCE = messageLite;
        D_2.C(AdFormatOptions.class, messageLite);
    }

    public static AdFormatOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the protobuf runtime's requests for this message type.
    @Override
    public final Object r(C_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdFormatOptions();
            case NEW_BUILDER:
                return new AdFormatOptionsBuilder(AdFormatOptions.DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"adFormat_"};
                return new r0_2(AdFormatOptions.DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return AdFormatOptions.DEFAULT_INSTANCE;
            case GET_PARSER:
                m0_2 parser = AdFormatOptions.PARSER;
                if (parser == null) {
                    Class<AdFormatOptions> clz2 = AdFormatOptions.class;
                    // Rechecks under the class lock so that racing threads create only one parser.
                    synchronized (clz2) {
                        parser = AdFormatOptions.PARSER;
                        if (parser == null) {
                            AdFormatOptions.PARSER = new B_2(AdFormatOptions.DEFAULT_INSTANCE);
                            parser = AdFormatOptions.PARSER;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The initialized state is constant, so the set request stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;


        }
        throw new UnsupportedOperationException();
    }
}
