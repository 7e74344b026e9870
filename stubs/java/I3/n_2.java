// Stand-in for Firebase components' ComponentContainer (library internal; not served), the same
// thing as dependencies.DependencyContainer.
package I3;

public interface n_2 extends dependencies.DependencyContainer {
}
