// Stand-in for Play Billing's querySkuDetails call (billing library internal). With no store to ask,
// it answers the callback with no details.
package billingclient

import java.util.concurrent.Callable

class SkuQueryCallable(
    val client: PlayBillingClient,
    val skuType: String?,
    val skus: List<*>,
    val callback: SkuListCallback,
    val kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        callback.onSkuDetailsResponse(null)
        return null
    }
}
