// Stand-in for Firebase In-App Messaging's display-callbacks action (FIAM internals are not served): the
// manager that records the action event, and the message it is about.
package app.bridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class BridgeRequest {
    public final Manager manager;
    public final Message message;

    public BridgeRequest(Manager manager, Message message) {
        this.manager = manager;
        this.message = message;
    }

    public static class Metadata {
        public boolean loggingDisabled;
    }

    public static class Message {
        public final Metadata metadata;

        public Message(Metadata metadata) {
            this.metadata = metadata;
        }
    }

    public static class Registry {
        public final Map<Object, Object> listeners = new LinkedHashMap<>();
    }

    public static class Manager {
        public Object source;
        public Executor executor;
        public final Registry registry = new Registry();
        public final List<String> events = new ArrayList<>();

        public void logEvent(Message message, String event, boolean isAction) {
            events.add(event);
        }
    }
}
