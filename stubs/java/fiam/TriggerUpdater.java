// Stand-in for Firebase in-app messaging's contextual trigger updater (library internal).
package fiam;

import java.util.Set;

public final class TriggerUpdater {
    public final EventsListener eventsListener;

    public TriggerUpdater(EventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    /** Stands for the analytics events listener that the triggers are handed to. */
    public interface EventsListener {
        void updateEvents(Set<String> events);
    }
}
