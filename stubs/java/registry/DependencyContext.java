// Stand-in for Firebase's ComponentContainer (Firebase components are not served).
package registry;

import java.util.Set;

public interface DependencyContext {
    <T> Set<T> getAll(Class<T> type);
}
