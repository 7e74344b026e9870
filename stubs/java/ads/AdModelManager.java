// Stand-in for the ad SDK's initialization listener holder; ad networks are not rebuilt.
package ads;

public class AdModelManager {
    public static final Object AD_MODEL_LISTENER = new Object();
}
