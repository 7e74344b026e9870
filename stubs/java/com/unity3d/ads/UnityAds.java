// Stand-in for the Unity Ads SDK (not served); ad networks are not rebuilt.
package com.unity3d.ads;

import android.content.Context;

public final class UnityAds {
    private static boolean initialized;

    public static void initialize(Context context, String gameId, boolean testMode, Object listener) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
