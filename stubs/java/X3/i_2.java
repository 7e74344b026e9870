// Stand-in for Google sign-in's internal sign-in intent helper (sign-in services are not rebuilt,
// ruling 7): a(context, options) = the sign-in intent, field a = its logger.
package X3;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class i_2 {
    public static final Logger a = new Logger();

    private i_2() {}

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    /** The helper's logger. */
    public static final class Logger {
        public void a(String message) {
            android.util.Log.d("GoogleSignInCommon", message);
        }
    }
}
