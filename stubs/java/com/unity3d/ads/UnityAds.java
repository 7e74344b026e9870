// Stand-in for the Unity Ads SDK (not served); ad networks are not rebuilt: every load is filled
// with a blank ad, which counts as shown (ads.AdViewer) and completes only when the viewer watches it.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
    public static void initialize(Context context, String gameId, boolean testMode, Object listener) {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (listener != null) listener.onUnityAdsAdLoaded(placementId);
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        ads.AdViewer.shown++;
        if (listener == null) return;
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, ads.AdViewer.watches ? UnityAdsShowCompletionState.COMPLETED : UnityAdsShowCompletionState.SKIPPED);
    }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, VIDEO_PLAYER_ERROR, INVALID_ARGUMENT, NO_CONNECTION, ALREADY_SHOWING, INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }
}
