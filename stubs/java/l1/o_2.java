// Stand-in for WorkManager's WorkerWrapper (WorkManager, not served): s.c = its state.
package l1;

public class o_2 {
    public final State s = new State();

    public static final class State {
        public Object c;
    }
}
