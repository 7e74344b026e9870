// Stand-in for Firebase components' factory wrapper that traces a named component's creation
// (library internal, not served): it keeps the kind, the name and the wrapped component.
package app.factory

class WrappedFactory(val kind: Int, val name: String, val component: Any)
