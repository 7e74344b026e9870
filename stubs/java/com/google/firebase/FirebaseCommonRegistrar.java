// Stand-in for Firebase common's FirebaseCommonRegistrar (Firebase common is not served): the
// helper that makes a value safe for a user-agent entry.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {}

    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
