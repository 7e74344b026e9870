// Stand-in for the Facebook SDK's FacebookSdk (not served): the running application's context.
package sdk;

import android.content.Context;

public final class SdkConfig {
    private SdkConfig() {
    }

    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Context getContext() {
        return getApplicationContext();
    }
}
