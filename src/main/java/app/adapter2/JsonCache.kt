package app.adapter2

/** Json bodies kept by their cache key. */
object JsonCache {
    @JvmField
    val cache = HashMap<String, String>()
}
