// Stand-in for Google sign-in's status codes (sign-in services are not rebuilt, ruling 7).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignInStatusCodes() {}
}
