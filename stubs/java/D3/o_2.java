// Stand-in for AdMob's OnUserEarnedRewardListener (AdMob is not rebuilt).
package D3;

public interface o_2 {
    void onUserEarnedReward(S3.b_2 reward);
}
