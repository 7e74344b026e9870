// Stands for the AdMob RewardItem (library internal; temporary copy, the owning group's version wins).
package rewards;

public interface EarnedReward {
}
