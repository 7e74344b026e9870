// Stand-in for a library-internal component instance (not served).
package support

class ComponentInstance
