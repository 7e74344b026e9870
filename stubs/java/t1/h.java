// Stand-in for WorkManager's WorkGenerationalId (WorkManager, not served).
package t1;

public class h {
    public final String id;

    public h(String id) {
        this.id = id;
    }
}
