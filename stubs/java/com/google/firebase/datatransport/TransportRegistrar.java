// Stand-in for Firebase's TransportRegistrar (Firebase is not served): each letter is one of its component
// factories, which makes nothing here.
package com.google.firebase.datatransport;

import I3.n_2;

public final class TransportRegistrar {
    public static Object a(n_2 container) {
        return null;
    }

    public static Object b(n_2 container) {
        return null;
    }

    public static Object c(n_2 container) {
        return null;
    }

}
