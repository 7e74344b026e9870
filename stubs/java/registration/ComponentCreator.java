// Stand-in for Firebase components' ComponentFactory (library internal).
package registration;

import dependencies.DependencyContainer;

public interface ComponentCreator {
    Object create(DependencyContainer container);
}
