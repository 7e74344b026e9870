// Stand-in for the Facebook SDK's user-settings sync (not served): nothing is sent.
package app.adapter2;

public class SettingsSync {
    public static void sync(SettingsSync settings) {
    }
}
