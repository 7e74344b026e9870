// Stand-in for WorkManager's cancellation marker state (WorkManager, not served).
package v1;

public class a_2 {
}
