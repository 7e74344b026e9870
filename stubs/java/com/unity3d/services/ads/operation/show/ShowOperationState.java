// Stand-in for Unity Ads' show-operation state (a Unity Ads internal, not served); ad networks are
// not rebuilt: the show callbacks that its posted tasks make do nothing.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    /** A show event of the placement, with its message. */
    public static void b(ShowOperationState state, String message) {
    }

    /** The show's completion. */
    public static void d(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completionState) {
    }
}
