/*
 * Holds one prize: its diamond, VIP-day and ticket amounts, tagged with a GamePrizeTypeEnum type.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class GamePrizeModel(
    var id: Int,
    var index: Int,
    var questId: String,
    var name: String,
    var diamond: Int,
    var vipDay: Int,
    var ticket: Int,
    var type: GamePrizeTypeEnum
) : Serializable
