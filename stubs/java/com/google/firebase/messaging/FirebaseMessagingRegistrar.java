// Stand-in for Firebase Messaging's component registrar (not served): a builds the messaging
// instance from the container.
package com.google.firebase.messaging;

public class FirebaseMessagingRegistrar {
    public static Object a(app.components.MessagingComponent component, I3.n_2 container) {
        return new FirebaseMessaging();
    }
}
