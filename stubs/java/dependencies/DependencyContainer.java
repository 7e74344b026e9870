// Stand-in for Firebase components' ComponentContainer (library internal; Firebase common is not served).
package dependencies;

public interface DependencyContainer {
    Object get(Class<?> type);
}
