// Stand-in for Firebase's FirebaseSessionsRegistrar (Firebase is not served): each letter is one of its component
// factories, which makes nothing here.
package com.google.firebase.sessions;

import I3.n_2;

public final class FirebaseSessionsRegistrar {
    public static Object a(n_2 container) {
        return null;
    }

    public static Object b(n_2 container) {
        return null;
    }

    public static Object c(n_2 container) {
        return null;
    }

    public static Object d(n_2 container) {
        return null;
    }

    public static Object e(n_2 container) {
        return null;
    }

    public static Object f(n_2 container) {
        return null;
    }

}
