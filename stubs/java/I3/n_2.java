// Stand-in for Firebase components' ComponentContainer (library internal; not served), the same
// thing as dependencies.DependencyContainer; b = get of a qualified type.
package I3;

public interface n_2 extends dependencies.DependencyContainer {
    Object b(z5.r_2 qualified);
}
