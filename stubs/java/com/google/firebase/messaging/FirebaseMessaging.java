// Stand-in for FirebaseMessaging (not served): e = its auto-init switch (q = isEnabled).
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final AutoInit e = new AutoInit();

    /** The auto-init switch; off, as there is no messaging service here. */
    public static class AutoInit {
        public boolean q() {
            return false;
        }
    }
}
