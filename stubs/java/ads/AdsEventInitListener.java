// Stand-in for the AdMob initialization listener; ad networks are not rebuilt.
package ads;

public class AdsEventInitListener {
}
