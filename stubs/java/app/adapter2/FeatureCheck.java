// Stand-in for the Facebook SDK's FeatureManager.checkFeature request (not served): the feature
// asked about and the callback told whether it is on.
package app.adapter2;

public class FeatureCheck {
    public interface Callback {
        void onResult(boolean enabled);
    }

    public final Object feature;
    public final Callback callback;

    public FeatureCheck(Object feature, Callback callback) {
        this.feature = feature;
        this.callback = callback;
    }
}
