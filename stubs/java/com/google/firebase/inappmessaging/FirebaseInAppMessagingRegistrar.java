// Stand-in for Firebase In-App Messaging's component registrar (not served): a builds the in-app
// messaging instance from the container; there is none here.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessagingRegistrar {
    public static Object a(FirebaseInAppMessagingRegistrar registrar, I3.n_2 container) {
        return null;
    }
}
