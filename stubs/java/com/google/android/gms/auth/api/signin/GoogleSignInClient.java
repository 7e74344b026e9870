// Stand-in for Google sign-in's client (sign-in services are not rebuilt, ruling 7): c = its
// context, f = its options, c() = signOut, d() = the sign-in mode (4: the plain sign-in intent).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    public final Context c;
    public final GoogleSignInOptions f;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.c = context;
        this.f = options;
    }

    public Task<Void> c() {
        return Tasks.forResult(null);
    }

    public int d() {
        return 4;
    }
}
