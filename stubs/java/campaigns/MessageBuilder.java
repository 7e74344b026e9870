// Stand-in for protobuf-lite's GeneratedMessageLite.Builder as the in-app messaging protos use it
// (library internal): k() = copyOnWrite, d = instance, i() = build.
package campaigns;

public class MessageBuilder {
    public Object d;

    public MessageBuilder(Object instance) {
        d = instance;
    }

    public void k() {}

    public Object i() {
        return d;
    }
}
