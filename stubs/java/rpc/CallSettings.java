// Stand-in for gRPC's CallOptions and its builder (library internal).
package rpc;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class CallSettings {
    public final CallDeadline deadline;
    public final Executor executor;
    public final Map<Object, Object> options;

    public CallSettings(Builder builder) {
        deadline = builder.deadline;
        executor = builder.executor;
        options = new HashMap<>(builder.options);
    }

    public static Builder toBuilder(CallSettings settings) {
        Builder builder = new Builder();
        // A null settings gives an empty builder in this stub, unlike gRPC's CallOptions, whose
        // toBuilder reads the other options without a null check.
        if (settings != null) {
            builder.deadline = settings.deadline;
            builder.executor = settings.executor;
            builder.options.putAll(settings.options);
        }
        return builder;
    }

    public CallSettings withOption(Object key, Object value) {
        Builder builder = toBuilder(this);
        builder.options.put(key, value);
        return new CallSettings(builder);
    }

    public static class Builder {
        public CallDeadline deadline;
        public Executor executor;
        public final Map<Object, Object> options = new HashMap<>();
    }
}
