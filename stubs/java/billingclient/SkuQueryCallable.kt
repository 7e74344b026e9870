// Stand-in for Play Billing's querySkuDetails call (billing library internal). With no store to ask,
// it answers the callback, on the client's handler, with a price-less entry for each sku asked.
package billingclient

import com.android.billingclient.api.SkuDetails
import java.util.concurrent.Callable

class SkuQueryCallable(
    val client: PlayBillingClient,
    val skuType: String?,
    val skus: List<*>,
    val callback: SkuListCallback,
    val kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        val details = ArrayList(skus.map { SkuDetails("{\"productId\":\"$it\",\"type\":\"$skuType\"}") })
        client.callbackHandler().post { callback.onSkuDetailsResponse(details) }
        return null
    }
}
