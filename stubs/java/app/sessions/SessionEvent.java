// Stand-in for Firebase Sessions' SessionEvent (not served): its type.
package app.sessions;

public class SessionEvent {
    public enum EventType { EVENT_TYPE_UNKNOWN, SESSION_START }

    public final EventType eventType;

    public SessionEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }
}
