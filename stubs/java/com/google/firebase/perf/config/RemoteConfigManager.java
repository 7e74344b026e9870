// Stand-in for Firebase Performance's RemoteConfigManager (not served): whether its remote config
// fetch succeeded.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    public Boolean lastFetchSucceeded;

    public static void b(RemoteConfigManager manager, Boolean succeeded) {
        manager.lastFetchSucceeded = succeeded;
    }
}
