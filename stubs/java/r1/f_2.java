// Stand-in for WorkManager's constraint tracker (WorkManager, not served): e = the current state.
package r1;

public class f_2 {
    public Object e;
}
