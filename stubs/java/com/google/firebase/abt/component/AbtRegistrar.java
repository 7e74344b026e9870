// Stand-in for Firebase A/B testing's AbtRegistrar (Firebase ABT is not served): a(container)
// makes its component; no such service runs here, so there is none.
package com.google.firebase.abt.component;

public final class AbtRegistrar {
    private AbtRegistrar() {}

    public static Object a(I3.n_2 container) {
        return null;
    }
}
