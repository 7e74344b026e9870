// Stands for gRPC's KnownLength: a marker for input streams whose available() is their remaining length.
package transport;

public interface SizedStream {
}
