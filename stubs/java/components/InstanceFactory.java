// Stand-in for Firebase's ComponentFactory (Firebase components are not served).
package components;

import registry.DependencyContext;

public interface InstanceFactory {
    Object create(DependencyContext container);
}
