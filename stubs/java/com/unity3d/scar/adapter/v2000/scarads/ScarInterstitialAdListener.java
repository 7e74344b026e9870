// Stand-in for the Unity Ads SDK's AdMob (SCAR, v2000) interstitial load listener (not served): the
// parts an AdMob load callback hands its result to.
package com.unity3d.scar.adapter.v2000.scarads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;

public class ScarInterstitialAdListener {
    public final ScarInterstitialAd adHolder;
    public final IScarInterstitialAdListenerWrapper scarListener;
    public final FullScreenContentCallback contentCallback;
    public IScarLoadListener loadListener;

    public ScarInterstitialAdListener(ScarInterstitialAd adHolder, IScarInterstitialAdListenerWrapper scarListener, FullScreenContentCallback contentCallback) {
        this.adHolder = adHolder;
        this.scarListener = scarListener;
        this.contentCallback = contentCallback;
    }
}
