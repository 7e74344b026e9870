// Stands for datatransport's Encoding (not served): the name of a payload encoding.
package transport;

public final class EventEncoding {
    public final String name;

    public EventEncoding(String name) {
        this.name = name;
    }
}
