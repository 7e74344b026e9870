// Stand-in for WorkManager's WorkContinuation under its R8 name (WorkManager, not served).
package app.support;

public abstract class n6_2 {
}
