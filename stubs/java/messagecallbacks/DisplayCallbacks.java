// Stand-in for Firebase in-app messaging's FirebaseInAppMessagingDisplayCallbacks (library internal).
package messagecallbacks;

public interface DisplayCallbacks {
}
