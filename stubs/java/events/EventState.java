// Stand-in for the Facebook SDK's SessionEventsState (not served): the events waiting to be sent
// for one key.
package events;

import java.util.ArrayList;
import java.util.List;

public class EventState {
    public final Object attribution;
    public final String anonymousAppDeviceGUID;
    private final List<Event> events = new ArrayList<>();

    public EventState(Object attribution, String anonymousAppDeviceGUID) {
        this.attribution = attribution;
        this.anonymousAppDeviceGUID = anonymousAppDeviceGUID;
    }

    public synchronized void addEvent(Event event) {
        events.add(event);
    }

    public synchronized int getEventCount() {
        return events.size();
    }
}
