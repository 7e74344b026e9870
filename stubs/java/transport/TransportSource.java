// Stands for datatransport's TransportFactory (not served).
package transport;

public interface TransportSource {
}
