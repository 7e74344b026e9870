// Stand-in for the Facebook SDK's login manager (Facebook sign-in is not rebuilt, ruling 7): there
// is no Facebook app or account on this host. A login result carrying a token (extra
// "accessToken", as a test hands it back) gives that token; any other result comes back cancelled.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        ((Manager) manager).callback = callback;
    }

    /** Opens Facebook's login screen; its result comes back to the activity under 64206. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent("com.facebook.LOGIN").setPackage(activity.getPackageName()), 64206);
    }

    /** The callback manager: Facebook's login request code is 64206. */
    public static final class Manager implements CallbackManager {
        FacebookCallback<LoginResult> callback;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != 64206 || callback == null) return false;
            String token = data == null ? null : data.getStringExtra("accessToken");
            if (resultCode == Activity.RESULT_OK && token != null) {
                callback.onSuccess(new LoginResult(new AccessToken(token)));
            } else {
                callback.onCancel();
            }
            return true;
        }
    }
}
