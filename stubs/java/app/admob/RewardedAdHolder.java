// Stand-in for an AdMob internal rewarded-ad wrapper (AdMob is not served): the reward callback.
package app.admob;

public class RewardedAdHolder {
    public Callback callback;

    /** Told when the user earned the reward. */
    public interface Callback {
        void onUserEarnedReward();
    }
}
