// Stand-in for the Google Mobile Ads SDK's rewarded ad load callback (AdMob, not served).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
