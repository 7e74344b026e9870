// Stand-in for an AdMob internal rewarded ad load callback (AdMob is not rebuilt): the stand-in
// RewardedAd never loads, so nothing is shown.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Sj extends RewardedAdLoadCallback {
    public Sj(Object host, String userId, Object rewardListener) {}
}
