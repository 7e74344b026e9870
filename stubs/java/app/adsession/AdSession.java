// Stand-in for an ad SDK's session (ad SDKs are not rebuilt): refresh() has nothing to reload.
package app.adsession;

public class AdSession {
    public void refresh() {
    }
}
