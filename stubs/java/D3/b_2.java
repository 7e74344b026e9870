// Stand-in for the AdMob ad format enum (AdMob internal, R8-named).
package D3;

public enum b_2 {
    BANNER, INTERSTITIAL, REWARDED, NATIVE
}
