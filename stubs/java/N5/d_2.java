// Stand-in for Firebase Crashlytics' SettingsProvider (Crashlytics is not served).
package N5;

public interface d_2 {
}
