/*
 * Holds one repeated field, number 1, of BatchEntry values in batch_, on a class extending D_2
 * from com.google.protobuf. One default instance is made when the class loads. r answers each C_2
 * request from that default: a fresh instance, a BatchBuilder, field info, the default itself, or
 * a parser created on first use. addAllBatch appends to an instance's list, first swapping it for
 * a new one when its c flag is false.
 */
package app.ads4;

import java.util.List;

public final class BatchRequest extends com.google.protobuf.D_2 {

    public static final int BATCH_FIELD_NUMBER = 1;
    private static final BatchRequest DEFAULT_INSTANCE;

    static {
        // The default instance is created before anything else in the class needs it, because the
        // next call and most r cases are handed this object.
        DEFAULT_INSTANCE = new BatchRequest();
        com.google.protobuf.D_2.C(
                BatchRequest.class, DEFAULT_INSTANCE);
    }

    private com.google.protobuf.L_2 batch_ =
            com.google.protobuf.q0_2.f;

    public static BatchBuilder newBuilder() {
        // The cast assumes the result is a BatchBuilder; any other type throws ClassCastException
        // here.
        return (BatchBuilder) DEFAULT_INSTANCE.q();
    }

    @Override
    public final Object r(com.google.protobuf.C_2 method) {
        // Only the seven constants below are handled; any other C_2 value reaches default and
        // throws UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BatchRequest();

            case NEW_BUILDER:
                return new BatchBuilder(DEFAULT_INSTANCE);

            case BUILD_MESSAGE_INFO:
                // The array pairs the field name batch_ with BatchEntry.class as its element type,
                // and goes with the default instance to r0_2.
                Object[] objects = new Object[]{
                        "batch_",
                        BatchEntry.class
                };
                String info = "";
                return new com.google.protobuf.r0_2(
                        DEFAULT_INSTANCE, info, objects);

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;

            case GET_PARSER:
                com.google.protobuf.m0_2 parser =
                        PARSER;
                // The unlocked read skips the lock once PARSER is set; the second read inside the
                // lock stops two racing threads from each creating a parser.
                if (parser == null) {
                    synchronized (BatchRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new com.google.protobuf.B_2(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;

            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1, so the message counts as initialized with no check, and the matching
                // set request is ignored.
                return (byte) 1;

            case SET_MEMOIZED_IS_INITIALIZED:
                return null;

            default:
                throw new UnsupportedOperationException();
        }
    }

    public final java.util.List<BatchEntry> getBatchList() {
        return batch_;
    }

    public static void addAllBatch(
            BatchRequest instance,
            List<? extends BatchEntry> values) {

        // Replace the list with a mutable copy before appending.
        com.google.protobuf.L_2 list = instance.batch_;
        // When c is already true the current list is appended to in place; a replacement must be
        // stored back in instance.batch_ before the append below reads that field.
        if (!((com.google.protobuf.b_2) list).c) {
            instance.batch_ = com.google.protobuf.D_2.y(list);
        }

        com.google.protobuf.a_2.f(values, instance.batch_);
    }

    /**
     * volatile lets threads that skip the lock see the parser written inside it; it stays null
     * until the first GET_PARSER request.
     */
    private static volatile com.google.protobuf.m0_2 PARSER;
}
