// Stand-in for AdMob's OnUserEarnedRewardListener (AdMob is not rebuilt).
package ads;

import rewards.EarnedReward;

public interface RewardListener {
    void onUserEarnedReward(EarnedReward reward);
}
