// Stand-in for the Unity Ads SDK (not served); ad networks are not rebuilt.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
    public static void initialize(Context context, String gameId, boolean testMode, Object listener) {
    }

    /** Ads are not rebuilt: every load answers that no ad is there to show. */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (listener != null) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill");
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        if (listener != null) listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Not ready");
    }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }
}
