// Stand-in for Firebase Performance's URL-connection instrumentation (not served): the connection is
// handed back unchanged.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(URLConnection connection) {
        return connection;
    }
}
