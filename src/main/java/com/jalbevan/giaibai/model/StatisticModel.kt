/*
 * Serializable bundle of post, answer, like and vote counts with several rank values; with no
 * @SerializedName, Gson would map JSON keys to these property names.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class StatisticModel(
    var totalPosts: Int,
    var totalAnswers: Int,
    var totalRankingAnswers: Int,
    var weeklyRank: Int,
    var weeklyRankingAnswers: Int,
    var totalLikes: Int,
    var likeRank: Int,
    var helperRank: Int,
    var totalVotes: Int,
    var rank: Int,
    var dayRank:Int,
    var diamondRank:Int
): Serializable
