// Stand-in for kotlin's Iterable.map as R8 left it (a top-level function taking the transform first).
package collection

fun mapItems(transform: (Any?) -> Any?, items: Iterable<*>?): List<Any?> = items?.map(transform) ?: emptyList()
