// Stand-in for an AdMob internal rewarded ad load callback (AdMob is not rebuilt): a loaded ad is
// shown on the host's activity and its reward goes to the given listener.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import ads.RewardListener;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Sj extends RewardedAdLoadCallback {
    private final Object host;
    private final Object rewardListener;

    public Sj(Object host, String userId, Object rewardListener) {
        this.host = host;
        this.rewardListener = rewardListener;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        Activity activity = host instanceof Fragment ? ((Fragment) host).requireActivity() : (Activity) host;
        ad.show(activity, (RewardListener) rewardListener);
    }
}
