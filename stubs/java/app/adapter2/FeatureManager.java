// Stand-in for the Facebook SDK's FeatureManager (not served): no gatekeeper is fetched, so every
// feature is off.
package app.adapter2;

public final class FeatureManager {
    private FeatureManager() {
    }

    public static boolean isEnabled(Object feature) {
        return false;
    }
}
