/*
 * Builder that BatchRequest returns for NEW_BUILDER requests, handing its message to A_2.
 */
package app.ads4;

public final class BatchBuilder
        extends com.google.protobuf.A_2 {

    public BatchBuilder(com.google.protobuf.D_2 message) {
        super(message);
    }
}
