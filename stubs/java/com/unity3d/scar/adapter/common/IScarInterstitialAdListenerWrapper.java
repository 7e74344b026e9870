// Stand-in for the Unity Ads SDK's AdMob (SCAR) interstitial listener (not served).
package com.unity3d.scar.adapter.common;

public interface IScarInterstitialAdListenerWrapper {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);
}
