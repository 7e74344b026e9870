// Stand-in for the Facebook SDK's login-manager preferences; sign-in services are not rebuilt.
package login;

import android.content.Context;
import android.content.SharedPreferences;
import inject.Injection;

public class ExpressLoginPrefs {
    public final SharedPreferences sharedPreferences;

    private ExpressLoginPrefs(Context context) {
        sharedPreferences = context.getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE);
    }

    public static ExpressLoginPrefs getInstance() {
        return new ExpressLoginPrefs(Injection.context);
    }
}
