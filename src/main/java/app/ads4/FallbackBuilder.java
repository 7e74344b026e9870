/*
 * Builder that passes the given D_2 message unchanged to its A_2 superclass.
 */
package app.ads4;

public final class FallbackBuilder
        extends com.google.protobuf.A_2 {

    public FallbackBuilder(com.google.protobuf.D_2 message) {
        super(message);
    }
}
