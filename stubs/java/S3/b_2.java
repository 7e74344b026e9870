// Stand-in for AdMob's RewardItem under the name the code uses (AdMob is not rebuilt).
package S3;

public class b_2 extends rewards.EarnedReward {
}
