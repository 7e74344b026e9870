// Stand-in for Firebase installations' registrar (not served): a(container) makes its component;
// no such service runs here, so there is none.
package com.google.firebase.installations;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {}

    public static Object a(I3.n_2 container) {
        return null;
    }
}
