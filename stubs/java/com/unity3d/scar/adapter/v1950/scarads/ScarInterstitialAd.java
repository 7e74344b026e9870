// Stand-in for the Unity Ads SDK's AdMob (SCAR, v1950) interstitial (not served): it holds the loaded ad.
package com.unity3d.scar.adapter.v1950.scarads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ScarInterstitialAd {
    public InterstitialAd ad;
}
