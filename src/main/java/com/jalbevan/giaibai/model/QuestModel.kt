/*
 * Holds one quest's data together with its prize and status, and is Serializable so it can be
 * passed whole.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class QuestModel(
    var id: String,
    var eventId: Int,
    var name: String,
    var description: String,
    var eventPrizeId: Int,
    var score: Int,
    var eventPrize: GamePrizeModel,
    var status: QuestStatusEnum
) : Serializable
