/*
 * Binds one post row: a PostModel supplies counts, reward badges, status, photos, author and
 * timing, and a LikeRepository listener receives clicks. setPost and setListener store their
 * value, set a dirty bit and request a rebind. executeBindings then takes the bits under a lock.
 * If the post changed or a full rebind is pending, it derives all display values from the post in
 * one pass and writes them to the views. Six ClickListener2 instances route clicks through onClick
 * by id, and onClick reads the current post and listener only when a click happens.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.adapters.BindingAdapters
import callback.ClickHandler
import callback.ClickListener2
import compat.ColorResolver
import app.data.repository.LikeRepository
import app.support.DrawableUtils
import app.support.loadImageWithHttpPrefix
import app.support.loadPostThumbnail
import app.support.setTextEmphasis
import app.ui.DateUtils
import com.adcolony.sdk.A_2
import com.jalbevan.giaibai.model.Photo
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.PostStatusEnum
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.enums.UserTypeEnum

/**
 * The base class receives 13 of the 25 slots. Slot 24 is a plain View found through sViewsWithIds,
 * and the rest are tagged views.
 */
class PostItemBinding2 private constructor(view: View, bindings: Array<out Any?>) : PostItemBinding(
    null,
    view,
    bindings[10] as AppCompatImageView?,
    bindings[9] as AppCompatImageView?,
    bindings[12] as LinearLayout?,
    bindings[14] as LinearLayout?,
    bindings[2] as AppCompatImageView?,
    bindings[17] as AppCompatImageView?,
    bindings[24] as View?,
    bindings[3] as AppCompatTextView?,
    bindings[7] as TextView?,
    bindings[4] as TextView?,
    bindings[18] as TextView?
), ClickHandler {
    // bit 0: listener changed, bit 2: post changed, bit 3: full rebind
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * These fields hold views that only this subclass keeps. They are filled from slots 0, 1, 5,
     * 6, 8, 11, 13, 15, 16, 19, 20 and 21 in the init block.
     */
    @JvmField
    val BottomSheetBinding: FrameLayout
    @JvmField
    val forgotPassTitle: ConstraintLayout
    @JvmField
    val rewardButt: LinearLayout
    @JvmField
    val rewardText: TextView
    @JvmField
    val rewardText2: TextView
    @JvmField
    val photoOrVideo: TextView
    @JvmField
    val removeAttachment: TextView
    @JvmField
    val mboundView20: AppCompatImageView
    @JvmField
    val mboundView21: TextView
    @JvmField
    val phoneTitle: TextView
    @JvmField
    val positionStr: TextView
    @JvmField
    val illagLayout: ConstraintLayout
    /**
     * Each listener carries the id that onClick switches on: content 1, user 2, avatar 3, photo1
     * 4, photo2 5, more 6.
     */
    @JvmField
    val moreClickListener: ClickListener2
    @JvmField
    val photo1ClickListener: ClickListener2
    @JvmField
    val contentClickListener: ClickListener2
    @JvmField
    val photo2ClickListener: ClickListener2
    @JvmField
    val userClickListener: ClickListener2
    @JvmField
    val avatarClickListener: ClickListener2

    /**
     * Maps 25 slots. Slots 22 to 24 come from the ids in sViewsWithIds, and the others come from
     * layout tags.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 25, null, sViewsWithIds))

    /**
     * Clears the layout tags on every bound view, fills the subclass-only fields, creates the six
     * listeners, and finally schedules the first full binding through invalidateAll.
     */
    init {
        userProfile!!.setTag(null)
        professional!!.setTag(null)
        info!!.setTag(null)
        container!!.setTag(null)
        spaceBtn!!.setTag(null)
        formHeader!!.setTag(null)
        BottomSheetBinding = bindings[0] as FrameLayout
        this.BottomSheetBinding.setTag(null)
        forgotPassTitle = bindings[1] as ConstraintLayout
        forgotPassTitle.setTag(null)
        rewardButt = bindings[11] as LinearLayout
        rewardButt.setTag(null)
        rewardText = bindings[13] as TextView
        rewardText.setTag(null)
        rewardText2 = bindings[15] as TextView
        rewardText2.setTag(null)
        photoOrVideo = bindings[16] as TextView
        photoOrVideo.setTag(null)
        removeAttachment = bindings[19] as TextView
        removeAttachment.setTag(null)
        mboundView20 = bindings[20] as AppCompatImageView
        mboundView20.setTag(null)
        mboundView21 = bindings[21] as TextView
        mboundView21.setTag(null)
        phoneTitle = bindings[5] as TextView
        phoneTitle.setTag(null)
        positionStr = bindings[6] as TextView
        positionStr.setTag(null)
        illagLayout = bindings[8] as ConstraintLayout
        illagLayout.setTag(null)
        mobile!!.setTag(null)
        authorText!!.setTag(null)
        mRecommendation!!.setTag(null)
        mRecommendationCount!!.setTag(null)
        setRootTag(view)
        moreClickListener = ClickListener2(this, 6)
        photo1ClickListener = ClickListener2(this, 4)
        contentClickListener = ClickListener2(this, 1)
        photo2ClickListener = ClickListener2(this, 5)
        userClickListener = ClickListener2(this, 2)
        avatarClickListener = ClickListener2(this, 3)
        invalidateAll()
    }

    /**
     * Click ids map to views through the assignments in executeBindings. Id 1 comes from
     * forgotPassTitle and calls onMore. Id 6 comes from mboundView20 and calls onPostClick. Ids 2
     * (spaceBtn) and 3 (mobile) both open the author. Ids 4 (professional) and 5 (userProfile)
     * open photo1 and photo2.
     */
    override fun onClick(sourceId: Int, myView: View?) {
        when (sourceId) {
            1 -> {
                val job = post
                val callback = listener
                if (callback != null) {
                    // This case and case 6 call the listener even when the post is null. The user
                    // and photo cases need both the listener and the post.
                    callback.onMore(job)
                }
            }
            2 -> {
                val job = post
                val callback = listener
                if (callback != null && job != null) {
                    callback.onUserClick(job.user)
                }
            }
            3 -> {
                val job = post
                val callback = listener
                if (callback != null && job != null) {
                    callback.onUserClick(job.user)
                }
            }
            4 -> {
                val job = post
                val callback = listener
                if (callback != null && job != null) {
                    callback.onPhotoClick(job.photo1, job)
                }
            }
            5 -> {
                val job = post
                val callback = listener
                if (callback != null && job != null) {
                    callback.onPhotoClick(job.photo2, job)
                }
            }
            6 -> {
                val job = post
                val callback = listener
                if (callback != null) {
                    callback.onPostClick(job)
                }
            }
        }
    }

    /**
     * No generic variables are accepted. The post and the listener are set only through setPost
     * and setListener.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * A value of 8 passes both the 0x8 listener check and the 0xc data check in executeBindings,
     * so one pass attaches listeners and fills every view.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 8 }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) { return true } }
        return false
    }

    override fun onFieldChange(fieldIndex: Int, source: Any?, propertyId: Int): Boolean {
        return false
    }

    /**
     * Bit 0x1 is cleared by executeBindings but triggers no view update, because onClick reads the
     * listener directly.
     */
    override fun setListener(listener: LikeRepository?) {
        this.listener = listener
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Bit 0x4 falls inside the 0xc mask, so every derived value is recomputed and rewritten.
     * Listeners are not reattached, since that needs bit 0x8.
     */
    override fun setPost(post: PostModel?) {
        this.post = post
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    /**
     * Values are derived into locals first and written to views only at the end. Each view write
     * sits behind the same mask as its derivation, which keeps half-computed state off the screen.
     */
    override fun executeBindings() {
        // This is the only local that needs a starting value, because the other branch never
        // assigns it.
        var photo2Visibility = 0
        var flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Reads the post once, so every derived value comes from the same object even if setPost
        // runs during this pass.
        val job = post
        val changed = flags and 0xcL
        val photo1Visibility: Int
        val ticketVisibility: Int
        val displayName: SpannableStringBuilder?
        val content: String?
        val answersText: String?
        val categoryName: String?
        val displayRank: String?
        val likesText: String?
        val photoVisibility: Int
        val diamondVisibility: Int
        val ticketBackground: Drawable?
        val diamondText: String?
        val viewsText: String?
        val timeText: String?
        val ticketText: String?
        val statusTitle: String?
        val ticketColor: Int
        val photo2Url: String?
        val currentUserLiked: Boolean
        val likesVisibility: Int
        val diamondBackground: Drawable?
        val statusVisibility: Int
        val avatarLink: String?
        val photo1Url: String?
        val avatarBackground: Drawable?
        val diamondColor: Int
        val resolvedVisibility: Int
        val userColor: Int
        if (changed != 0L) {
            val totalLikes: Int
            val photo1: Photo?
            val totalAnswers: Int
            val postContent: String?
            val rewardTicket: Int
            val havePhoto: Boolean
            val photo2: Photo?
            val resolved: Boolean
            val rewardDiamond: Int
            val creationTime: String?
            val totalViews: Int
            val currentTime: String?
            val status: PostStatusEnum?
            val user: UserModel?
            if (job != null) {
                totalLikes = job.totalLikes
                photo1 = job.photo1
                categoryName = job.getCategoryName()
                totalAnswers = job.totalAnswers
                currentUserLiked = job.currentUserLiked
                postContent = job.content
                creationTime = job.creationTime
                totalViews = job.totalViews
                rewardTicket = job.rewardTicket
                havePhoto = job.isHavePhoto
                status = job.status
                photo2 = job.photo2
                resolved = job.resolved
                user = job.user
                currentTime = job.currentTime
                rewardDiamond = job.rewardDiamond
            } else {
                rewardDiamond = 0
                totalLikes = 0
                photo1 = null
                creationTime = null
                categoryName = null
                totalAnswers = 0
                currentUserLiked = false
                postContent = null
                rewardTicket = 0
                havePhoto = false
                photo2 = null
                resolved = false
                totalViews = 0
                status = null
                user = null
                currentTime = null
            }
            if (changed != 0L) {
                // The bits added to the local flags record which side of each choice was taken.
                // Code after this only tests the 0x8 and 0xc bits.
                flags = flags or if (havePhoto) 131072L else 65536L
            }
            if ((flags and 0xcL) != 0L) {
                flags = flags or if (resolved) 36216832L else 18108416L
            }
            // Formats the like total into a string resource, using the likes view's own resources.
            likesText = mRecommendationCount!!.resources.getString(2131951847, totalLikes)
            val noLikes = totalLikes == 0
            val noPhoto1 = photo1 == null
            answersText = A_2.h(totalAnswers, "")
            viewsText = A_2.h(totalViews, " xem")
            // A reward of zero or below hides its badge, so only positive values are shown.
            val hasTicket = rewardTicket > 0
            ticketText = rewardText2.resources.getString(2131951846, rewardTicket)
            // The photo container follows the post's havePhoto flag. Each thumbnail is also hidden
            // on its own when its Photo is null.
            photoVisibility = if (havePhoto) 0 else 8
            val isNormal = status == PostStatusEnum.NORMAL
            val noPhoto2 = photo2 == null
            resolvedVisibility = if (resolved) 0 else 8
            // The ticket and diamond badges use the same colour and background resources for a
            // given resolved state. Only resolved picks the pair.
            ticketColor = ViewDataBinding.getColorFromResource(rewardText2, if (!resolved) 2131100778 else 2131099823)
            val context = info!!.context
            diamondBackground = if (resolved) {
                DrawableUtils.getDrawable(context, 2131231345)
            } else {
                DrawableUtils.getDrawable(context, 2131231346)
            }
            ticketBackground = if (resolved) {
                DrawableUtils.getDrawable(container!!.context, 2131231345)
            } else {
                DrawableUtils.getDrawable(container!!.context, 2131231346)
            }
            diamondColor = if (resolved) {
                ViewDataBinding.getColorFromResource(rewardText, 2131099823)
            } else {
                ViewDataBinding.getColorFromResource(rewardText, 2131100778)
            }
            // The relative time is measured against the currentTime carried on the post.
            timeText = DateUtils.getRelativeTime(creationTime, currentTime)
            val hasDiamond = rewardDiamond > 0
            diamondText = rewardText.resources.getString(2131951846, rewardDiamond)
            if ((flags and 0xcL) != 0L) {
                flags = flags or if (noLikes) 128L else 64L
            }
            if ((flags and 0xcL) != 0L) {
                flags = flags or if (noPhoto1) 512L else 256L
            }
            if ((flags and 0xcL) != 0L) {
                flags = flags or if (hasTicket) 134217728L else 67108864L
            }
            if ((flags and 0xcL) != 0L) {
                flags = flags or if (isNormal) 32L else 16L
            }
            if ((flags and 0xcL) != 0L) {
                flags = flags or if (noPhoto2) 8388608L else 4194304L
            }
            if ((flags and 0xcL) != 0L) {
                flags = flags or if (hasDiamond) 536870912L else 268435456L
            }
            photo1Url = photo1?.url
            // The content is trimmed before display, and a null content stays null.
            content = postContent?.trim()
            // The status title is looked up with the root view's context. A null status gives a
            // null title.
            statusTitle = status?.getStatusTittle(root.context)
            photo2Url = photo2?.url
            val type: UserTypeEnum?
            if (user != null) {
                displayRank = user.displayRank
                avatarLink = user.avatarLink
                type = user.type
                displayName = user.getDisplayName(root.context, false)
            } else {
                type = null
                displayName = null
                displayRank = null
                avatarLink = null
            }
            // An empty like count uses 4 (INVISIBLE), so its space is kept. The photo, ticket and
            // diamond views use 8 (GONE), so they collapse. Example: totalLikes 0 keeps the slot
            // blank, while photo1 null removes its thumbnail.
            likesVisibility = if (noLikes) 4 else 0
            photo1Visibility = if (noPhoto1) 8 else 0
            ticketVisibility = if (hasTicket) 0 else 8
            // The status label is hidden only for NORMAL posts, so any other status, or none,
            // shows it.
            statusVisibility = if (isNormal) 8 else 0
            photo2Visibility = if (noPhoto2) 8 else 0
            diamondVisibility = if (hasDiamond) 0 else 8
            val isVip = type == UserTypeEnum.VIP
            // With no user, the type is null and isVip is false. The non-VIP avatar background is
            // used, and the name colour is left at 0.
            flags = if ((flags and 0xcL) != 0L) flags or (if (isVip) 2048L else 1024L) else flags
            val typeColor = if (type != null) type.color else 0
            // The avatar background switches between two drawables depending on whether the
            // author's type is VIP.
            avatarBackground = DrawableUtils.getDrawable(spaceBtn!!.context, if (isVip) 2131231337 else 2131231329)
            // The type's colour is treated as a resource and resolved against the root context,
            // except when it is 0. The same value colours both the display name and the rank.
            userColor = if (typeColor != 0) ColorResolver.getColor(root.context, typeColor) else 0
        } else {
            diamondVisibility = 0
            currentUserLiked = false
            resolvedVisibility = 0
            diamondColor = 0
            photo1Visibility = 0
            avatarBackground = null
            ticketBackground = null
            ticketVisibility = 0
            avatarLink = null
            diamondBackground = null
            photo1Url = null
            photo2Url = null
            likesVisibility = 0
            userColor = 0
            photoVisibility = 0
            statusVisibility = 0
            ticketColor = 0
            diamondText = null
            ticketText = null
            viewsText = null
            answersText = null
            statusTitle = null
            timeText = null
            categoryName = null
            displayName = null
            content = null
            displayRank = null
            likesText = null
        }
        // Only a full rebind attaches click listeners. Because the listeners read the post at
        // click time, they stay valid across later setPost calls.
        if ((flags and 8L) != 0L) {
            userProfile!!.setOnClickListener(photo2ClickListener)
            professional!!.setOnClickListener(photo1ClickListener)
            spaceBtn!!.setOnClickListener(userClickListener)
            forgotPassTitle.setOnClickListener(contentClickListener)
            mboundView20.setOnClickListener(moreClickListener)
            mobile!!.setOnClickListener(avatarClickListener)
        }
        // Each view gets its value from the locals above. Thumbnails and the avatar are loaded
        // from URLs that may be null.
        if ((flags and 0xcL) != 0L) {
            loadPostThumbnail(userProfile!!, photo2Url)
            userProfile!!.visibility = photo2Visibility
            loadPostThumbnail(professional!!, photo1Url)
            professional!!.visibility = photo1Visibility
            info!!.background = diamondBackground
            info!!.visibility = diamondVisibility
            container!!.background = ticketBackground
            container!!.visibility = ticketVisibility
            loadImageWithHttpPrefix(spaceBtn!!, avatarLink)
            spaceBtn!!.background = avatarBackground
            // Whether the current user liked the post drives both the selected state of formHeader
            // and the emphasis on the like-count text.
            formHeader!!.isSelected = currentUserLiked
            rewardButt.visibility = resolvedVisibility
            rewardText.setTextColor(diamondColor)
            BindingAdapters.setText(rewardText, diamondText)
            rewardText2.setTextColor(ticketColor)
            BindingAdapters.setText(rewardText2, ticketText)
            BindingAdapters.setText(photoOrVideo, viewsText)
            BindingAdapters.setText(removeAttachment, answersText)
            mboundView21.visibility = statusVisibility
            BindingAdapters.setText(mboundView21, statusTitle)
            BindingAdapters.setText(phoneTitle, timeText)
            BindingAdapters.setText(positionStr, categoryName)
            illagLayout.visibility = photoVisibility
            // The name and rank get the same userColor, so they are always tinted alike.
            mobile!!.setTextColor(userColor)
            BindingAdapters.setText(mobile!!, displayName)
            BindingAdapters.setText(authorText!!, content)
            BindingAdapters.setText(mRecommendation!!, displayRank)
            mRecommendation!!.setTextColor(userColor)
            mRecommendationCount!!.visibility = likesVisibility
            setTextEmphasis(mRecommendationCount!!, currentUserLiked)
            BindingAdapters.setText(mRecommendationCount!!, likesText)
        }
    }

    companion object {
        // views without binding expressions, mapped to their binding index
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // These entries fill slots 22 to 24. Slot 24 is the plain View passed to the base
            // class.
            sViewsWithIds.put(2131362097, 22)
            sViewsWithIds.put(2131362093, 23)
            sViewsWithIds.put(2131362319, 24)
        }
    }

    // The layout's views under this binding's names, in the order the base class receives them.
    val userProfile get() = avatar
    val professional get() = thumbnail
    val info get() = header
    val container get() = body
    val spaceBtn get() = likeIcon
    val formHeader get() = shareIcon
    /**
     * mobile is the base class's timeText view, and this binding writes the author's display name
     * into it.
     */
    val mobile get() = timeText
    val mRecommendation get() = contentText
    val mRecommendationCount get() = titleText
}
