// Stand-in for Firebase components' ComponentFactory (library internal, not served).
package factory

import app.components.DependencyContainer

interface InstanceFactory {
    fun create(container: DependencyContainer): Any
}
