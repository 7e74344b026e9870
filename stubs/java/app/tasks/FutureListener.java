// Stand-in for datatransport's SynchronizationGuard.CriticalSection (not served): run = execute.
package app.tasks;

public interface FutureListener<T> {
    T run();
}
