// Stand-in for gRPC protobuf-lite's ProtoLiteUtils marshaller (library internal).
package marshalling;

public class ProtoMarshaller {
    public final Object defaultInstance;

    public ProtoMarshaller(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
