package core

import android.content.Context
import app.rx.functions.ShopFragment
import com.android.billingclient.api.SkuDetails
import com.jalbevan.giaibai.model.InAppProductModel
import settings.AppSettings

/** R8-merged callbacks (target + kind), also built from a context and settings (kind 29). */
class ActionCallback(val target: Any?, val kind: Int) {
    constructor(context: Context, settings: AppSettings) : this(context, 29)

    /** Kind 7: a shop package row was tapped: the store's purchase sheet opens for its product. */
    fun onItemClick(item: Any?) {
        val fragment = target as ShopFragment
        val product = item as InAppProductModel
        val details = fragment.adapter.skuDetails[product.productId] as SkuDetails?
        // A package the store did not list cannot be bought.
        if (details != null) {
            fragment.billingClient?.launchBillingFlow(fragment.requireActivity(), details)
        }
    }
}
