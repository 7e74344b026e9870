// Stand-in for datatransport's TransportContext (not served): a backend name and a priority.
package transport;

public final class TransportContext {
    public final String backendName;
    public final SendPriority priority;

    public TransportContext(String backendName, SendPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public TransportContext withPriority(SendPriority priority) {
        return new TransportContext(backendName, priority);
    }
}
