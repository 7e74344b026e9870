// Stand-in for datatransport's TransportContext rows (not served).
package app.runtime;

public class TransportEvent {
}
