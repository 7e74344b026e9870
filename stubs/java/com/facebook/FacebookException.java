// Stand-in for the Facebook SDK's exception (Facebook sign-in is not rebuilt, ruling 7).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
