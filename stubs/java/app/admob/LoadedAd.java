// Stand-in for an AdMob internal loaded ad (AdMob is not served).
package app.admob;

public class LoadedAd {
}
