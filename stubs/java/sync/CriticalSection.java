// Stand-in for datatransport's SynchronizationGuard.CriticalSection (library internal).
package sync;

public interface CriticalSection {
    Object execute();
}
