// Stand-in for Firebase Messaging's TopicsSubscriber (not served): g = sync scheduled, h = its
// store (a = next pending operation), h(delay) = schedule a sync.
package x6;

public class s_2 {
    public boolean g;
    public final Store h = new Store();

    public void h(long delay) {
        g = true;
    }

    /** The topics store. */
    public static class Store {
        public Object a() {
            return null;
        }
    }
}
