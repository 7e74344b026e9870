// Stands for an ad network's rewarded-ad wrapper (library internal): its listener is told of the reward.
package rewardads;

public class RewardedAdHolder {
    public Listener listener;

    public interface Listener {
        void onUserEarnedReward();
    }
}
