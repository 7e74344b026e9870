// Stand-in for AdMob's RewardItem (AdMob is not rebuilt).
package rewards;

public class EarnedReward {
    public int amount;
    public String type;
}
