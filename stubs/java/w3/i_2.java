// Stand-in for datatransport's WorkInitializer (not served): b = event store, c = work scheduler
// (a = schedule(context, attempt, force)).
package w3;

public class i_2 {
    public Object b;
    public Scheduler c;

    /** The work scheduler. */
    public interface Scheduler {
        void a(app.runtime.TransportEvent context, int attempt, boolean force);
    }
}
