// Stand-in for a library-internal holder of a session (its library is not served).
package holders;

public class SessionHolder {
    public sessions.Session session;
}
