// Stand-in for a library-internal session object (its library is not served).
package sessions;

public class Session {
}
