// Stands for Firebase Sessions' SessionEvent (not served).
package sessions;

public class SessionEvent {
}
