// Stand-in for Firebase Sessions' SessionEvents (not served): the encoder that writes an event as JSON.
package app.sessions;

public final class SessionEvents {
    private SessionEvents() {
    }

    public interface Encoder {
        String encode(Object event);
    }

    public static final Encoder SESSION_EVENT_ENCODER =
            event -> "{\"event_type\":\"" + ((SessionEvent) event).eventType.name() + "\"}";
}
