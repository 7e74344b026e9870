// Stand-in for datatransport's TransportImpl (not served): the context its events are sent in.
package transport;

public class TransportHandle {
    public final TransportContext context;

    public TransportHandle(TransportContext context) {
        this.context = context;
    }
}
