// Stand-in for the AppLovin MAX SDK's interstitial ad (not served): a load answers "no fill".
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.report(listener, adUnitId);
    }

    /** Never ready: no load is ever filled. */
    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
