// Stand-in for Firebase components' ComponentFactory (library internal, not served).
package app.components

import app.container.DependencyContainer

interface ValueProvider {
    fun createInstance(container: DependencyContainer): Any?
}
