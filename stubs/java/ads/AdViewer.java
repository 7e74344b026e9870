// Part of the ad-network stand-ins (AdMob, AppLovin MAX and Unity Ads are not rebuilt): the person
// in front of the full-screen ads. A rewarded ad is watched to its end only when a test says so.
package ads;

public final class AdViewer {
    /** Set by a test: the next rewarded ads are watched to their end (else skipped). */
    public static boolean watches;
    /** Full-screen ads shown so far (interstitial and rewarded). */
    public static int shown;

    private AdViewer() {
    }
}
