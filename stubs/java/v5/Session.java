// Stand-in for Firebase A/B testing's FirebaseABTesting (not served): the instance for one origin
// service, over the analytics connector's provider.
package v5;

public final class Session {
    public final q6.b_2 analyticsConnector;
    public final String originService;

    public Session(q6.b_2 analyticsConnector, String originService) {
        this.analyticsConnector = analyticsConnector;
        this.originService = originService;
    }
}
