// Stand-in for a library-internal value mapper (not served).
package transform

interface ValueTransformer {
    fun nullToEmpty(item: Any): Any
}
