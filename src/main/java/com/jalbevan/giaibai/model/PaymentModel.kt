/*
 * Holds diamond, point and vipDay counts for the user given by userId.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class PaymentModel (
    var userId: Int,
    var diamond: Int,
    var point: Int,
    var vipDay: Int
) : Serializable
