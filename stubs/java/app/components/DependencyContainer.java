// Stand-in for Firebase components' ComponentContainer (library internal, not served).
package app.components;

import java.util.Set;

public interface DependencyContainer {
    Object get(Class<?> type);

    <T> Set<T> setOf(Class<T> type);

    Object getProvider(Class<?> type);
}
