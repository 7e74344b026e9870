/*
 * Subclass of A_2 whose only constructor passes the given D_2 instance to super.
 */
package app.ads4;

public final class ContentBuilder extends com.google.protobuf.A_2 {
    public ContentBuilder(com.google.protobuf.D_2 instance) {
        super(instance);
    }
}
