package app.bridge

/** Holds a result for its owner until the owner reads it. */
class ResultHolder(@JvmField val owner: Any?) {
    @JvmField
    var result: Any? = null
}
