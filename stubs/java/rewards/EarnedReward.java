// Stand-in for AdMob's RewardItem (AdMob is not rebuilt).
package rewards;

public class EarnedReward {
    public int amount;
    public String type;
// Stands for the AdMob RewardItem (library internal; temporary copy, the owning group's version wins).
package rewards;

public interface EarnedReward {
}
