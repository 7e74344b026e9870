// Stand-in for an AdMob internal ad unit (AdMob is not served): its id.
package app.adload;

public class AdUnit {
    public String id;
}
