// Stand-in for an ad SDK's load operation (ad SDKs are not rebuilt): the ad it loads.
package app.operations;

public class AdOperation extends QueuedOperation {
    public final Object ad;

    public AdOperation(Object ad) {
        this.ad = ad;
    }
}
