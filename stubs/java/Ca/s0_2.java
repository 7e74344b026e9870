// Stand-in for an AdMob internal ad-load context (AdMob is not served): d = the ad, e = its key, f = the cache.
package Ca;

public class s0_2 {
    public Object d;
    public Object e;
    public Object f;
}
