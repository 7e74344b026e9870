// Stand-in for WorkManager's execution listener (WorkManager, not served): b = onExecuted.
package l1;

public interface e_2 {
    void b(t1.h id, boolean needsReschedule);
}
