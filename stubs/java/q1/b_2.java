// Stand-in for WorkManager's constraint controller (WorkManager, not served): d = the last state,
// e = its callback; d(callback, state) reacts to a state.
package q1;

public class b_2 {
    public Object d;
    public Object e;

    public void d(Object callback, Object state) {
        this.d = state;
    }
}
