// Stand-in for an AdMob internal ad-preload listener (AdMob is not served).
package app.adload;

public interface AdLoadListener {
    void onAdLoaded();
}
