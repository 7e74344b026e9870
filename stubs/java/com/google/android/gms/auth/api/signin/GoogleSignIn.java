// Stand-in for Google sign-in (sign-in services are not rebuilt, ruling 7): there is no Google
// account on this host. A sign-in result carrying an account (extras "idToken" and "email", as a
// test hands it back) gives that account; any other result reads as cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data != null && data.hasExtra("idToken")) {
            return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("idToken"), data.getStringExtra("email")));
        }
        return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
    }
}
