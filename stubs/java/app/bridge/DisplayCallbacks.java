// Stand-in for Firebase in-app messaging's DisplayCallbacksImpl and the metrics logger it holds
// (library internals).
package app.bridge;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class DisplayCallbacks {
    public MetricsLogger metricsLogger;
    public Message message;

    public static class Message {
        public CampaignMetadata campaignMetadata = new CampaignMetadata();
    }

    public static class CampaignMetadata {
        public boolean isTestMessage;
    }

    public static class Listeners {
        public final Map<Object, Object> actionListeners = new HashMap<>();
        public final Map<Object, Object> dismissListeners = new HashMap<>();
    }

    public static class MetricsLogger {
        public Object installationIds;
        public Executor executor;
        public final Listeners listeners = new Listeners();

        /**
         * Records nothing here, unlike the library's metrics logger, which reports each event.
         */
        public void logEvent(Object message, String event, boolean impression) {}
    }
}
