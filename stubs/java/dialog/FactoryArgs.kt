// Stand-in for a library-internal factory's arguments (not served).
package dialog

class FactoryArgs(@JvmField val source: Any?, @JvmField val provider: Any?)
