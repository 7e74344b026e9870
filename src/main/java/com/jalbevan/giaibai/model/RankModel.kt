package com.jalbevan.giaibai.model

import app.base.ListItem

import java.io.Serializable

data class RankModel(
    var id: Int,
    var user: UserModel,
    var value: Int,
    var type: Int,
    var totalLikes: Int,
    var totalAnswers: Int,
    var totalPosts: Int,
    var totalDiamonds: Int,
    var lastUpdateTime: String,
    var currentTime: String,
    var rewardedInfoObject: RewardedInto?
) : ListItem(), Serializable {
    override fun getModelId(): Int {
        return id
    }

    /**
     * Two items with the same id are unchanged only when all their fields are equal, so a row
     * shows new scores or totals.
     */
    override fun areContentsTheSame(compare: ListItem): Boolean {
        return compare == this
    }

    /**
     * Null reward info means no reward; otherwise at least one amount must be positive.
     */
    fun haveReward(): Boolean {
        if (rewardedInfoObject != null) {
            return rewardedInfoObject!!.diamond > 0 || rewardedInfoObject!!.ticket > 0 || rewardedInfoObject!!.vipDay > 0
        }
        return false
    }


}
