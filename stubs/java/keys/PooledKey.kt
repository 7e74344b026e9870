// Stand-in for Glide's pooled two-part key (library internal).
package keys

class PooledKey {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null
}
