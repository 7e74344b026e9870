/*
 * Flattens a Play Billing purchase into its order id, product id, token and package name.
 */
package com.jalbevan.giaibai.model

import com.android.billingclient.api.Purchase

data class PurchaseModel(
    var orderId: String?,
    var productId: String?,
    var purchaseToken: String?,
    var packageName: String?
) {
    companion object {
        /**
         * A null purchase gives null order id, token and package name. The product id is the first
         * listed product, or an empty string when the purchase is null or lists none, so any
         * further products are dropped.
         */
        fun fromPurchase(purchaseModel: Purchase?): PurchaseModel {
            val productId = if (purchaseModel != null && purchaseModel.products.isNotEmpty()) purchaseModel.products[0] else ""
            val orderId = purchaseModel?.orderId
            val purchaseToken = purchaseModel?.let {
                purchaseModel.purchaseToken
            }
            val packageName = purchaseModel?.packageName
            return PurchaseModel(orderId, productId, purchaseToken, packageName)
        }
    }
}
