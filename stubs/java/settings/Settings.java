// Stand-in for Firebase Crashlytics' Settings (not served): the app settings a send waits for.
package settings;

public class Settings {
    public final long expiresAtMillis;

    public Settings(long expiresAtMillis) {
        this.expiresAtMillis = expiresAtMillis;
    }
}
