// Stand-in for an R8-merged kotlin lambda class used with mapItems (library internal); kind 24 hands
// each item back as it is.
package mapping

class ItemTransform(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = item
}
