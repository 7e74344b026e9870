// Stand-in for Remote Config's FirebaseRemoteConfigFetchThrottledException (library internal).
package configerrors;

public class ThrottledException extends Exception {
    public ThrottledException(String message) {
        super(message);
    }
}
