// Stand-in for Room's InvalidationTracker.ObserverWrapper (internal): the tables one observer
// watches and the observer told about them.
package app.room;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public class ObserverEntry {
    public final Set<Integer> tableIds;
    public final Consumer<Set<Integer>> observer;

    public ObserverEntry(Set<Integer> tableIds, Consumer<Set<Integer>> observer) {
        this.tableIds = tableIds;
        this.observer = observer;
    }

    public void notifyChanged(Set<Integer> invalidatedIds) {
        Set<Integer> changed = new HashSet<>(tableIds);
        changed.retainAll(invalidatedIds);
        if (!changed.isEmpty()) {
            observer.accept(changed);
        }
    }
}
