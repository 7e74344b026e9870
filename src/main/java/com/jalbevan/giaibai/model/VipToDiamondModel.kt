/*
 * Pairs a diamond amount with a VIP price, both whole numbers.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class VipToDiamondModel(
    var diamond: Int,
    var priceVip: Int,
) : Serializable
