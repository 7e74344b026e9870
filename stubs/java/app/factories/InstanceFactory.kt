// Stand-in for Firebase components' ComponentFactory (library internal, not served).
package app.factories

import app.components.DependencyContainer

interface InstanceFactory {
    fun create(container: DependencyContainer): Any
}
