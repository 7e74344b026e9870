// Stand-in for the Facebook SDK's callback manager (Facebook sign-in is not rebuilt, ruling 7): an
// activity result for the Facebook login tells the registered callback it was cancelled.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {}

        public static CallbackManager create() {
            return new com.facebook.login.LoginManager.Manager();
        }
    }
}
