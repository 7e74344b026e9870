// Stand-in for Play Billing's SkuDetailsParams as built in place (billing library internal).
package billingclient

class SkuQuery(val kind: Int, val flag: Boolean) {
    @JvmField
    var skuType: Any? = null

    @JvmField
    var skus: Any? = null
}
