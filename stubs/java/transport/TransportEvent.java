// Stands for datatransport's Event (not served): a payload to send.
package transport;

public final class TransportEvent {
    public final Object payload;

    private TransportEvent(Object payload) {
        this.payload = payload;
    }

    public static TransportEvent fromData(Object payload) {
        return new TransportEvent(payload);
    }
}
