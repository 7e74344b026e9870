// Stand-in for Firebase's FirebaseDynamicLinkRegistrar (Firebase is not served): each letter is one of its component
// factories, which makes nothing here.
package com.google.firebase.dynamiclinks.internal;

import I3.n_2;

public final class FirebaseDynamicLinkRegistrar {
    public static Object a(n_2 container) {
        return null;
    }

}
