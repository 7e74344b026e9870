// Stand-in for the Facebook SDK's login manager (Facebook sign-in is not rebuilt, ruling 7): there
// is no Facebook app or account on this host, so a login comes back cancelled.
package com.facebook.login;

import android.content.Intent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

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

    /** The callback manager: Facebook's login request code is 64206. */
    public static final class Manager implements CallbackManager {
        FacebookCallback<LoginResult> callback;

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != 64206 || callback == null) return false;
            callback.onCancel();
            return true;
        }
    }
}
