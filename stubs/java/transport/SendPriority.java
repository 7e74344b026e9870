// Stand-in for datatransport's Priority (not served).
package transport;

public enum SendPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
