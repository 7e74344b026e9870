// Stand-in for Firebase In-App Messaging Display's component registrar (not served): a builds the
// display from the container; there is none here.
package com.google.firebase.inappmessaging.display;

public class FirebaseInAppMessagingDisplayRegistrar {
    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, I3.n_2 container) {
        return null;
    }
}
