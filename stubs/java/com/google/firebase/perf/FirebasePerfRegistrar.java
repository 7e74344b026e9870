// Stand-in for Firebase Performance's registrar (not served): no performance monitoring runs
// here, so its component factory gives no instance.
package com.google.firebase.perf;

import registry.DependencyContext;

public final class FirebasePerfRegistrar {
    public static Object a(DependencyContext container) {
        return null;
    }
}
