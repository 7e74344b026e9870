// Stand-in for Firebase messaging's RequestDeduplicator (Firebase is not served).
package messaging;

import collection.PendingMap;

public class RequestDeduplicator {
    public final PendingMap pendingRequests = new PendingMap();
}
