/*
 * Builds the Firebase console performance link from the project and app parts passed in.
 */
package app.work2;

public abstract class FirebaseUrls {
    public static String buildConsoleUrl(String str, String str2) {
        return k0.a_2.m("https://console.firebase.google.com/project/", str, "/performance/app/android:", str2);
    }
}
