// Stand-in for datatransport's PersistedEvent and its EventInternal payload (library internals).
package persistence;

import java.util.HashMap;
import java.util.Map;

public class StoredEvent {
    public final long id;
    public final Object target;
    public final Payload payload;

    public StoredEvent(long id, Object target, Payload payload) {
        this.id = id;
        this.target = target;
        this.payload = payload;
    }

    public static class Payload {
        public final Map<String, String> metadata = new HashMap<>();

        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.metadata.putAll(metadata);
            return builder;
        }
    }

    /** a = addMetadata, f = build. */
    public static class Builder {
        final Map<String, String> metadata = new HashMap<>();

        public Builder a(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        /**
         * Copies only metadata; the real builder throws when required fields like the transport
         * name are unset.
         */
        public Payload f() {
            Payload payload = new Payload();
            payload.metadata.putAll(metadata);
            return payload;
        }
    }
}
