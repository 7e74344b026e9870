// Stand-in for gRPC's Deadline as Firebase in-app messaging uses it (library internal).
package rpc;

public class CallDeadline {
    public final long nanos;

    public CallDeadline(long nanos) {
        this.nanos = nanos;
    }
}
