// Stand-in for the Facebook SDK's anonymous app-device id (not served): made once and kept in the
// SDK's preferences.
package device;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public final class DeviceIds {
    private DeviceIds() {
    }

    public static synchronized String getAnonymousId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
        String id = prefs.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            prefs.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }
}
