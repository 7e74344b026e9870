// Stand-in for the AppLovin MAX SDK's interstitial ad (not served): every load is filled with a
// blank ad, which counts as shown (ads.AdViewer) and is closed at once.
package com.applovin.mediation.ads;

import android.app.Activity;

import ads.AdViewer;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd implements MaxAd {
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
        if (listener != null) listener.onAdLoaded(this);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        AdViewer.shown++;
        if (listener != null) {
            listener.onAdDisplayed(this);
            listener.onAdHidden(this);
        }
    }
}
