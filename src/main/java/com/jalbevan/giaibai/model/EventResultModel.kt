/*
 * Holds one prize result with its type, index, diamond, VIP day and ticket amounts, and a
 * high-value flag.
 */
package com.jalbevan.giaibai.model

import com.jalbevan.giaibai.model.enums.EventPrizeTypeEnum
import java.io.Serializable

data class EventResultModel(
    var id: Int,
    var type: EventPrizeTypeEnum,
    var index: Int,
    var code: String,
    var name: String,
    var description: String,
    var diamond: Int,
    var vipDay: Int,
    var ticket: Int,
    var isHighValuable: Boolean
) : Serializable {
    /**
     * A fixed heading outside the constructor, so equals, hashCode and copy ignore it.
     */
    val title: String
        get() = "Bạn đã nhận được"
}
