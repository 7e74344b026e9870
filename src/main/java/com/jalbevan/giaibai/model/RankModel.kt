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
     * Always true, so two items with the same id count as unchanged even when scores or totals
     * differ.
     */
    override fun areContentsTheSame(compare: ListItem): Boolean {
        return true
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
