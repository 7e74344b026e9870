/*
 * Plain data holder for one in-app product, where only the text fields may be null.
 */
package com.jalbevan.giaibai.model

data class InAppProductModel(
    var id: Int,
    var productId: String?,
    var name: String?,
    var description: String?,
    var type: Int,
    var price: Int,
    var diamondReceived: Int,
    var priority: Int
)
