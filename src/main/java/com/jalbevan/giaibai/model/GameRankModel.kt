/*
 * Holds one user's ranking row; through ListItem, getModelId keys rows by id and
 * areContentsTheSame tells whether a row with the same id changed.
 */
package com.jalbevan.giaibai.model

import app.base.ListItem
import java.io.Serializable

data class GameRankModel(
    var id: Int,
    var user: UserModel,
    var value: Int,
    var type: Int,
    var score: Int,
    var lastUpdateTime: String,
    var rewardedInfoObject: RewardedInto?,
) : ListItem(), Serializable {

    /**
     * True if any reward amount is positive; a null reward object gives false.
     */
    fun haveReward() : Boolean {
        return rewardedInfoObject?.let {
            it.diamond > 0 || it.ticket > 0 || it.vipDay > 0
        }?: false
    }

    override fun getModelId(): Int {
            return id
        }

    /**
     * Compares score, value, type, update time and reward amounts but not user; two null rewards
     * count as equal.
     */
    override fun areContentsTheSame(compare: ListItem): Boolean {
        return compare is GameRankModel &&
            compare.score == score &&
            compare.value == value &&
            compare.type == type &&
            compare.lastUpdateTime == lastUpdateTime &&
            compare.rewardedInfoObject?.diamond == rewardedInfoObject?.diamond &&
            compare.rewardedInfoObject?.ticket == rewardedInfoObject?.ticket &&
            compare.rewardedInfoObject?.vipDay == rewardedInfoObject?.vipDay
    }
}
