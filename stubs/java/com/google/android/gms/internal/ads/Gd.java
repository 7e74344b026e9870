// Stands for AdMob's OnUserEarnedRewardListener (obfuscated, library internal).
package com.google.android.gms.internal.ads;

import rewards.EarnedReward;

public interface Gd {
    void onUserEarnedReward(EarnedReward reward);
}
