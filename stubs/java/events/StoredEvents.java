// Stand-in for the Facebook SDK's PersistedEvents (not served): stored events by key.
package events;

import java.util.HashMap;
import java.util.List;

public class StoredEvents {
    public final HashMap<TokenAppIdPair, List<Event>> eventMap = new HashMap<>();
}
