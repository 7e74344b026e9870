// Stand-in for Firebase in-app messaging's FirebaseInAppMessagingDisplayCallbacks (library internal):
// f = messageDismissed.
package messagecallbacks;

public interface DisplayCallbacks {
    void f(actions.DismissType type);
}
