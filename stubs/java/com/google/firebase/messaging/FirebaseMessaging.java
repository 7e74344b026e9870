// Stand-in for FirebaseMessaging's private auto-init field, which a merged class (app/engine/DelegatingCallback) reads by its R8 name (GUIDE ruling 2); it shadows the served class: e = its auto-init switch (q = isEnabled).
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
