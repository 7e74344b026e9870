// Stand-in for Google sign-in's account (sign-in services are not rebuilt, ruling 7).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;
    private final String email;

    public GoogleSignInAccount(String idToken, String email) {
        this.idToken = idToken;
        this.email = email;
    }

    public String getIdToken() { return idToken; }

    public String getEmail() { return email; }
}
