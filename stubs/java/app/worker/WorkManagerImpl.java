// Stand-in for WorkManager's WorkManagerImpl (WorkManager, not served), the manager a continuation belongs to.
package app.worker;

public class WorkManagerImpl {
}
