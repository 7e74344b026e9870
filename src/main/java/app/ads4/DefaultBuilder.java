/*
 * Another A_2 subclass that only forwards its D_2 instance argument to the superclass constructor.
 */
package app.ads4;

public final class DefaultBuilder extends com.google.protobuf.A_2 {
    public DefaultBuilder(com.google.protobuf.D_2 instance) {
        super(instance);
    }
}
