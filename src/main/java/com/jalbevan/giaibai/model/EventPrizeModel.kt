/*
 * Describes one event prize by id, position index, name and prize type.
 */
package com.jalbevan.giaibai.model

import com.jalbevan.giaibai.model.enums.EventPrizeTypeEnum
import java.io.Serializable

data class EventPrizeModel(
    var id: Int,
    var index: Int,
    var name: String,
    var type: EventPrizeTypeEnum,
) : Serializable
