// Stand-in for WorkManager's Data under its R8 name (WorkManager, not served): the work's key-value payload.
package k1;

public final class h {
}
