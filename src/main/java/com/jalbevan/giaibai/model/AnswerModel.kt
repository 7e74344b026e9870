/*
 * Holds one answer shown in a list, along with the current user's like and vote state. handleLike
 * and voteUp toggle that state and adjust the matching counters locally.
 */
package com.jalbevan.giaibai.model

import app.base.ListItem

import java.io.Serializable

data class AnswerModel(
    var content: String,
    var user: UserModel,
    var creationTime: String,
    var photos: List<Photo>?,
    var totalVotes: Int,
    var currentTime: String,
    var currentUserVotedType: VoteType?,
    var currentUserLiked: Boolean,
    var isAnswer: Boolean,
    var isHide: Boolean,
    var totalLikes: Int,
    var id: Int,
) : ListItem(), Serializable {
    override fun getModelId(): Int {
        return id
    }

    /**
     * Likes and liked state are not compared, so a change made by handleLike alone is not treated
     * as a content change.
     */
    override fun areContentsTheSame(compare: ListItem): Boolean {
        if (compare is AnswerModel) {
            return ((content == compare.content)
                    && (totalVotes == compare.totalVotes)
                    && (creationTime == compare.creationTime)
                    && (isHide == compare.isHide)
                    )
        } else {
            return false
        }
    }

    fun isHavePhoto(): Boolean {
        return (!photos.isNullOrEmpty())
    }

    /**
     * For example, liked with 5 likes becomes unliked with 4, and a second call restores 5.
     */
    fun handleLike() {
        totalLikes += if (currentUserLiked) -1 else 1
        currentUserLiked = currentUserLiked.not()
    }

    /**
     * For example, starting from NONE with 3 votes gives 4 and UP, and a second call gives 3 and
     * NONE.
     */
    fun voteUp() {
        totalVotes += if (currentUserVotedType == VoteType.UP) -1 else 1
        currentUserVotedType = if (currentUserVotedType == VoteType.UP) VoteType.NONE else VoteType.UP
    }
}
