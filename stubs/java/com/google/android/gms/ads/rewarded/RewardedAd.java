// Stand-in for the Google Mobile Ads SDK's rewarded ad (AdMob, not served): every load is filled
// with a blank ad; shown, it reports the reward only when the viewer watches it (ads.AdViewer).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import ads.AdViewer;
import ads.RewardListener;
import rewards.EarnedReward;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.onAdLoaded(new RewardedAd());
    }

    public void show(Activity activity, RewardListener listener) {
        AdViewer.shown++;
        if (AdViewer.watches) listener.onUserEarnedReward(new EarnedReward());
    }
}
