/*
 * Binds one answer row. Its setters store an AnswerModel, a MultiHandler vote state and a selected
 * flag; each ORs its own bit into dirtyFlags and requests a rebind. executeBindings snapshots the
 * flags and recomputes only the affected parts. Answer text, images, colours and visibility are
 * redone under 0x2 or 0x10, the footer row under 0x8 or 0x10, and the click listeners only under
 * 0x10 from invalidateAll. Clicks return to onClick by id and go to the vote state, either as a
 * click on the answer's user or as a request to open the answer's first photo.
 */
package app.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.adapter2.MultiHandler
import app.adapters.BindingAdapters
import callback.ClickHandler
import callback.ClickListener2
import compat.ColorResolver
import app.support.DrawableUtils
import app.support.loadImageWithHttpPrefix
import app.support.loadPostThumbnail
import app.support.setTextEmphasis
import app.ui.DateUtils
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.model.Photo
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import com.jalbevan.giaibai.view.social.detail.SocialDetailActivity

/**
 * The slot indices passed to the superclass must match the view types in the inflated layout. A
 * mismatch throws ClassCastException during construction.
 */
class ItemAnswerBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : AnswerItemBinding3(
    null,
    view,
    bindings[1] as AppCompatImageView,
    bindings[6] as AppCompatImageView,
    bindings[7] as AppCompatImageView,
    bindings[13] as LinearLayout,
    bindings[2] as AppCompatTextView,
    bindings[5] as TextView,
    bindings[3] as TextView,
    bindings[8] as TextView,
    bindings[9] as LinearLayout
), ClickHandler {
    /**
     * Slot 0 holds the root of the row.
     */
    val container: FrameLayout = bindings[0] as FrameLayout
    val photoCallback: ClickListener2
    val userIconCallback: ClickListener2
    override fun onFieldChange(localFieldId: Int, tmpLocalField: Any, fieldId: Int): Boolean {
        return false
    }

    val nameCallback: ClickListener2
    val likeContainer: LinearLayout = bindings[10] as LinearLayout
    val hiddenLabel: TextView = bindings[11] as TextView
    val timeLabel: TextView = bindings[4] as TextView
    val selectedPosition: View = bindings[14] as View
    /**
     * Bits: 0x1 vote state, 0x2 answer, 0x8 selected, 0x10 full invalidation. The initial -1 is
     * replaced with 16 by invalidateAll in init.
     */
    var dirtyFlags: Long = -0x1L
    /**
     * Each case needs both voteState and answerModel. If either is null, the click is dropped.
     */
    override fun onClick(sourceId: Int, targetView: View) {
        val state: MultiHandler?
        val answer: AnswerModel?
        when (sourceId) {
            // Id 1 comes from likeIcon and id 2 from scoreText. Both report the answer's user.
            1 -> {
                state = voteState
                answer = answerModel
                if (!(state == null || answer == null)) {
                    state.onUserClicked(answer.user)
                    return
                } else {
                    return
                }
            }
            2 -> {
                state = voteState
                answer = answerModel
                if (!(state == null || answer == null)) {
                    state.onUserClicked(answer.user)
                    return
                } else {
                    return
                }
            }
            // Id 3 comes from dislikeIcon, which is visible only when the answer has a photo.
            // voteState.target must be a SocialDetailActivity, or the cast throws.
            3 -> {
                state = voteState
                answer = answerModel
                if (state != null) {
                    if (answer == null) {
                        return
                    }
                    val photos = answer.photos
                    if (photos != null) {
                        // Only the first photo is opened.
                        val photo: Photo = getFromList(photos, 0)
                        (state.target as SocialDetailActivity).showPhotoDetail(photo)
                    }
                    return
                } else {
                    return
                }
            }
        }
    }

    /**
     * answerModel and the selected value are read once, after the flag snapshot. A setter called
     * during this pass marks new bits for the next pass.
     */
    override fun executeBindings() {
        var isVip = true
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val answer = answerModel
        val showFooter = selected
        // Non-zero when the answer changed (0x2) or everything was invalidated (0x10).
        val answerFlags = dirtyFlags and 0x12
        val displayName: SpannableStringBuilder?
        val answerVisibility: Int
        val hiddenVisibility: Int
        val nameColor: Int
        val timeText: String?
        val avatarUrl: String?
        val photoUrl: String?
        val displayRank: String?
        val avatarBackground: Drawable?
        val content: String?
        val likeText: String?
        val photoVisibility: Int
        val likeTextVisibility: Int
        val currentUserLiked: Boolean
        // If only the vote state or selection changed, the else branch fills placeholders. These
        // are never written to views, because the view updates below use the same 0x12 test.
        if (answerFlags != 0L) {
            val user: UserModel?
            val isAnswer: Boolean
            val havePhoto: Boolean
            val totalLikes: Int
            val hide: Boolean
            val photos: List<Photo>?
            val creationTime: String?
            val currentTime: String?
            if (answer != null) {
                user = answer.user
                isAnswer = answer.isAnswer
                content = answer.content
                currentUserLiked = answer.currentUserLiked
                creationTime = answer.creationTime
                havePhoto = answer.isHavePhoto()
                totalLikes = answer.totalLikes
                currentTime = answer.currentTime
                hide = answer.isHide
                photos = answer.photos
            } else {
                photos = null
                user = null
                isAnswer = false
                creationTime = null
                currentTime = null
                content = null
                currentUserLiked = false
                havePhoto = false
                totalLikes = 0
                hide = false
            }
            if (answerFlags != 0L) {
                dirtyFlags = if (isAnswer) dirtyFlags or 0x4000L else dirtyFlags or 0x2000L
            }
            if ((dirtyFlags and 0x12) != 0L) {
                dirtyFlags = if (havePhoto) dirtyFlags or 0x100L else dirtyFlags or 0x80L
            }
            if ((dirtyFlags and 0x12) != 0L) {
                dirtyFlags = if (hide) dirtyFlags or 0x400L else dirtyFlags or 0x200L
            }
            val type: UserTypeEnum?
            if (user != null) {
                displayName = user.getDisplayName(root.context, false)
                type = user.type
                displayRank = user.displayRank
                avatarUrl = user.avatarLink
            } else {
                avatarUrl = null
                displayName = null
                displayRank = null
                type = null
            }
            // 0 and 8 are View.VISIBLE and View.GONE. likeContainer shows only for answers with
            // isAnswer set, and the photo only when isHavePhoto is true.
            answerVisibility = if (isAnswer) 0 else 8
            photoVisibility = if (havePhoto) 0 else 8
            // Formats a string resource, passing totalLikes as its argument.
            likeText = this.bodyText.resources.getString(2131951847, totalLikes)
            val noLikes = totalLikes == 0
            // Null times are passed as empty strings, so timeAgo always gets two non-null values.
            timeText = DateUtils.timeAgo(creationTime ?: "", currentTime ?: "")
            hiddenVisibility = if (hide) 0 else 8
            if ((dirtyFlags and 0x12) != 0L) {
                dirtyFlags = if (noLikes) dirtyFlags or 0x1000L else dirtyFlags or 0x800L
            }
            // only the first photo is shown
            val photo: Photo? = if (photos != null) getFromList(photos, 0) else null
            // A null user gives a null type, so such rows also take the non-VIP branch.
            if (type != UserTypeEnum.VIP) {
                isVip = false
            }
            // With no likes the text becomes INVISIBLE (4), keeping its space, rather than GONE.
            // For example, totalLikes 0 gives 4 and totalLikes 3 gives 0.
            likeTextVisibility = if (noLikes) 4 else 0
            if ((dirtyFlags and 0x12) != 0L) {
                dirtyFlags = if (isVip) dirtyFlags or 0x10000L else dirtyFlags or 0x8000L
            }
            // Without a user type, ColorResolver is given 0.
            val typeColor = if (type != null) type.color else 0
            photoUrl = photo?.url
            val context: Context
            val backgroundRes: Int
            // Both branches use likeIcon's context. Only the drawable resource differs between VIP
            // users and everyone else.
            if (isVip) {
                context = this.likeIcon.context
                backgroundRes = 2131231337
            } else {
                context = this.likeIcon.context
                backgroundRes = 2131231329
            }
            avatarBackground = DrawableUtils.getDrawable(context, backgroundRes)
            nameColor = ColorResolver.getColor(root.context, typeColor)
        } else {
            content = null
            avatarUrl = null
            photoVisibility = 0
            currentUserLiked = false
            nameColor = 0
            photoUrl = null
            hiddenVisibility = 0
            displayRank = null
            answerVisibility = 0
            timeText = null
            avatarBackground = null
            displayName = null
            likeTextVisibility = 0
            likeText = null
        }
        // The footer depends on selected (0x8) or full invalidation (0x10).
        val footerFlags = dirtyFlags and 0x18
        val replyIsSelected: Int
        if (footerFlags != 0L) {
            // safeUnbox turns a null selection into false, so an unset selection hides the footer.
            val show = safeUnbox(showFooter)
            if (footerFlags != 0L) {
                if (show) dirtyFlags = dirtyFlags or 0x40L
                else dirtyFlags = dirtyFlags or 0x20L
            }
            if (!show) {
                replyIsSelected = 8
            } else {
                replyIsSelected = 0
            }
        } else {
            replyIsSelected = 0
        }
        // All answer-driven views are written under the same condition that computed their values.
        if ((dirtyFlags and 0x12) != 0L) {
            this.likeIcon.setBackground(avatarBackground)
            loadImageWithHttpPrefix(this.likeIcon, avatarUrl)
            this.dislikeIcon.setVisibility(photoVisibility)
            loadPostThumbnail(this.dislikeIcon, photoUrl)
            // The liked state sets both replyIcon's selected state and the emphasis on bodyText.
            replyIcon.isSelected = currentUserLiked
            this.likeContainer.setVisibility(answerVisibility)
            this.hiddenLabel.setVisibility(hiddenVisibility)
            BindingAdapters.setText(this.timeLabel, timeText)
            BindingAdapters.setText(this.scoreText, displayName)
            this.scoreText.setTextColor(nameColor)
            BindingAdapters.setText(this.authorText, content)
            BindingAdapters.setText(this.dateText, displayRank)
            this.dateText.setTextColor(nameColor)
            BindingAdapters.setText(this.bodyText, likeText)
            this.bodyText.setVisibility(likeTextVisibility)
            setTextEmphasis(this.bodyText, currentUserLiked)
        }
        // Listeners are attached only on full invalidation. Answer and vote state are read when
        // the click happens, so later setter calls need no re-attachment.
        if (dirtyFlags and 0x10L != 0L) {
            this.likeIcon.setOnClickListener(nameCallback)
            this.dislikeIcon.setOnClickListener(photoCallback)
            this.scoreText.setOnClickListener(userIconCallback)
        }
        if (dirtyFlags and 0x18 != 0L) {
            this.footerRow.setVisibility(replyIsSelected)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Overwrites the pending bits with 0x10. Both the 0x12 and 0x18 tests include it, so every
     * part is rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * sViewsWithIds places three views, found by id, into slots 12 to 14.
     */
    constructor(root: View) : this(
        root,
        mapBindings(null, root, 15, null, sViewsWithIds)
    )

    /**
     * Stores the model, marks bit 0x2 and notifies property observers before scheduling the
     * rebind.
     */
    override fun setAnswer(answer: AnswerModel?) {
        answerModel = answer
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(0x2)
        requestRebind()
    }

    /**
     * Unlike the other setters, this one sends no property notification.
     */
    override fun setSelected(selected: Boolean?) {
        mSelected = selected
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8
        }
        requestRebind()
    }

    /**
     * Only bit 0x1 is set, and no block in executeBindings tests it, so nothing is redrawn.
     * onClick reads the new state directly when a click happens.
     */
    override fun setVoteState(state: MultiHandler?) {
        voteState = state
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(0x18)
        requestRebind()
    }

    /**
     * Runs after the property initializers. It clears the view tags, creates the three callbacks
     * with the ids onClick expects, and ends with invalidateAll so data and listeners are bound in
     * the first pass.
     */
    init {
        this.likeIcon.setTag(null)
        this.dislikeIcon.setTag(null)
        this.replyIcon.setTag(null)
        container.setTag(null)
        likeContainer.setTag(null)
        hiddenLabel.setTag(null)
        timeLabel.setTag(null)
        this.scoreText.setTag(null)
        this.authorText.setTag(null)
        this.dateText.setTag(null)
        this.bodyText.setTag(null)
        this.footerRow.setTag(null)
        setRootTag(view)
        photoCallback = ClickListener2(this, 3)
        userIconCallback = ClickListener2(this, 2)
        nameCallback = ClickListener2(this, 1)
        invalidateAll()
    }

    companion object {
        val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362327, 12)
            sViewsWithIds.put(2131362336, 13)
            sViewsWithIds.put(2131362732, 14)
        }
    }
}
