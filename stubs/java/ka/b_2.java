// Stand-in for an AdMob internal ad-load listener (AdMob is not served).
package ka;

public interface b_2 {
    void onAdLoaded();
}
