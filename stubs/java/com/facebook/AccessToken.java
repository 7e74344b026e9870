// Stand-in for the Facebook SDK's access token (Facebook sign-in is not rebuilt, ruling 7): no
// one is signed in on this host.
package com.facebook;

public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
