// Stand-in for the AppLovin MAX SDK's rewarded ad (not served): every load is filled with a blank
// ad; shown, it reports the reward only when the viewer watches it (ads.AdViewer).
package com.applovin.mediation.ads;

import android.app.Activity;

import ads.AdViewer;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd implements MaxAd {
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd() {
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd();
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
        if (listener != null) listener.onAdLoaded(this);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String placement, String customData) {
        ready = false;
        AdViewer.shown++;
        if (listener == null) return;
        listener.onAdDisplayed(this);
        listener.onRewardedVideoStarted(this);
        if (AdViewer.watches) {
            listener.onRewardedVideoCompleted(this);
            listener.onUserRewarded(this, new MaxReward() {});
        }
        listener.onAdHidden(this);
    }
}
