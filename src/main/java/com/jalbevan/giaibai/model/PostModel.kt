/*
 * A post record, with its author, counters, photos and moderation status, that is shown as a list
 * item identified by its id. Counters and the like flag are mutable: handleLike toggles them
 * locally, and copyUpdate overwrites them from a newer copy of the same post. The category label
 * is derived lazily from a shared category lookup and stored in a private field. The two photo
 * accessors expose at most the first two photos.
 */
package com.jalbevan.giaibai.model

import app.base.ListItem
import app.support.AppConfigCache
import com.jalbevan.giaibai.base.BaseApplication
import java.io.Serializable

data class PostModel constructor(
        var id: Int,
        var category: String,
        var categoryId: Int,
        var rootCategoryId: Int,
        var totalLikes: Int,
        var totalAnswers: Int,
        var content: String,
        var creationTime: String,
        var currentTime: String,
        var photos: List<Photo>?,
        var totalViews: Int,
        var rewardDiamond: Int,
        var rewardTicket: Int,
        var supportRobot: Boolean,
        var resolved: Boolean,
        var quickAsk: Boolean,
        var currentUserLiked: Boolean,
        var status: PostStatusEnum,
        var userId: Int,
        private var nameCategory: String?,
        var user: UserModel
) : ListItem(), Serializable {
    override fun getModelId(): Int {
        return id
    }

    /**
     * Picks the resolved or unresolved label from the app config cache, so the text depends only
     * on the resolved flag and never on the reward amounts.
     */
    fun getRewardText(): String {
        val context = AppConfigCache.getInstance()
        return if (resolved) context.gotReward else context.notGetReward
    }

    /**
     * Keeps count and flag in step: a liked post with 5 likes goes to 4 and unliked, and a second
     * call restores 5 and liked. The flag is read before it is flipped, which is what gives the
     * increment its sign.
     */
    fun handleLike() {
        totalLikes += if (currentUserLiked) -1 else 1
        currentUserLiked = !currentUserLiked
    }

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    /**
     * Only the fields listed here count, so a change to views, photos, rewards or category alone
     * leaves two items equal in content.
     */
    override fun areContentsTheSame(compare: ListItem): Boolean {
        return compare is PostModel
                && content == compare.content
                && currentUserLiked == compare.currentUserLiked
                && totalLikes == compare.totalLikes
                && totalAnswers == compare.totalAnswers
                && status == compare.status
                && currentTime == compare.currentTime
                && resolved == compare.resolved
    }

    // Built once from the cached category and then kept
    fun getCategoryName(): String? {
        // The label is looked up in BaseApplication.extraValues by categoryId and joins the
        // category name and its parent id with a space.
        if (nameCategory == null) {
            val categoryById = BaseApplication.extraValues[categoryId] as CategoryModel?
            nameCategory = "${categoryById?.name} ${categoryById?.parentId}"
        }
        return nameCategory
    }

    /**
     * Copies only the counters, the resolved state and the like flag; content, status, photos and
     * author are left as they were.
     */
    fun copyUpdate(post: PostModel) {
        this.totalViews = post.totalViews
        this.totalAnswers = post.totalAnswers
        this.totalLikes = post.totalLikes
        this.resolved = post.resolved
        this.currentUserLiked = post.currentUserLiked
    }

    /**
     * Null unless photos holds at least one entry; photo2 below likewise needs at least two.
     */
    val photo1: Photo? get() {
        return if (isHavePhoto && (photos?.size ?: 0) >= 1) photos?.get(0) else null
    }

    val photo2: Photo? get() {
        return if (isHavePhoto && (photos?.size ?: 0) >= 2) photos?.get(1) else null
    }

    /**
     * Compares profile ids only; with a null profile this is true only when the author's profileId
     * is itself null.
     */
    fun isMyPost(profile: UserModel?): Boolean {
        return profile?.profileId == user.profileId
    }

    val isHavePhoto: Boolean get() {
        return photos != null && !photos.isNullOrEmpty()
    }

    /**
     * The hash uses only the id, the same key getModelId reports.
     */
    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return id.toString()
    }
}
