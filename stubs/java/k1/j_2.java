// Stand-in for WorkManager's ExistingWorkPolicy under its R8 name (WorkManager, not served).
package k1;

public enum j_2 {
    KEEP
}
