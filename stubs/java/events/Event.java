// Stand-in for the Facebook SDK's AppEvent (not served): one logged event.
package events;

public class Event {
    public final String name;

    public Event(String name) {
        this.name = name;
    }
}
