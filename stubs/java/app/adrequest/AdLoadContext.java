// Stand-in for an AdMob internal ad-load request (AdMob is not served): where the loaded ad goes.
package app.adrequest;

public class AdLoadContext {
    public Object registry;
    public Object adUnit;
    public Object ad;
}
