// Stand-in for FirebaseMessaging (firebase-messaging is served, but firebase-common, which its
// getInstance needs, is not): it shadows the served class with the members the app calls. There are
// no Google services here, so the push token is made on this device, one per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /** Off, as there is no messaging service to start. */
    public boolean isAutoInitEnabled() {
        return false;
    }
}
