// Stand-in for Firebase components' Component (library internal, not served): what a registrar provides.
package app.components

class ComponentSpec(
    val name: String?,
    val providedTypes: Set<*>,
    val dependencies: Set<*>,
    val initMode: Int,
    val kind: Int,
    val factory: Any?,
    val events: Set<*>
)
