// Stand-in for a library-internal no-argument factory (not served).
package factories

interface InstanceFactory {
    fun create(): Any
}
