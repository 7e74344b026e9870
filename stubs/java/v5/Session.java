// Stand-in for Firebase A/B testing's FirebaseABTesting (not served): the instance for one origin
// service, made over the analytics connector's provider.
package v5;

public final class Session {
    public Session(q6.b_2 analyticsConnector, String originService) {
    }
}
