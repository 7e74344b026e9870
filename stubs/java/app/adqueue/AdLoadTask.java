// Stand-in for an ad SDK's queued load task (ad SDKs are not rebuilt): the ad it loads; ad.e =
// the ad's operation queue.
package app.adqueue;

public class AdLoadTask {
    public static class Ad {
        public Object e;
    }

    public final Ad ad;

    public AdLoadTask(Ad ad) {
        this.ad = ad;
    }
}
