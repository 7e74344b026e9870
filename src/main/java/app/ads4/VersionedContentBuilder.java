/*
 * A_2 subclass that VersionedContent creates for NEW_BUILDER, seeded with its default instance.
 */
package app.ads4;

public final class VersionedContentBuilder extends com.google.protobuf.A_2 {
    public VersionedContentBuilder(com.google.protobuf.D_2 instance) {
        super(instance);
    }
}
