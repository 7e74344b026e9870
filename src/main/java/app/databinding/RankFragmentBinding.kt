/*
 * Binds the ranking screen's views to a RankingViewModel using a dirty-bit scheme. Observable
 * changes and setViewModel set bits in _dirtyFlags, and executeBindings takes and clears those
 * bits, recomputes only the sections whose masks match, and writes the results to the views. The
 * view model's tabTitle, pageState.isNoData, user, pageState.isRefresh, isLogin and latestRank are
 * watched in registration slots 0 to 5, which onFieldChange maps to bits 1, 2, 4, 8, 16 and 32.
 * Avatar and container clicks, and pull-to-refresh, call back through onClick and onRefresh, which
 * read mViewModel at the moment of the event.
 */
package app.databinding

import app.adapters.BindingAdapters
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callback.RefreshHandler
import callback.ClickHandler
import callback.ClickListener2
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.GameRankModel
import com.jalbevan.giaibai.model.RewardedInto
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import com.jalbevan.giaibai.model.state.PageState
import app.gamerank.RankingViewModel
import app.ranking.RankPeriod
import app.support.DrawableUtils
import app.support.loadImage

/**
 * os is the view array filled by mapBindings and indexed by binding slot. Slots 10, 7, 1, 20 and 5
 * go to RefreshListBinding, and init assigns the remaining slots to the fields below.
 */
class RankFragmentBinding private constructor(view: View, os: Array<Any?>) :
    RefreshListBinding(
        null,
        view,
        os[10] as TextView,
        os[7] as TextView,
        os[1] as SwipeRefreshLayout,
        os[20] as RecyclerView,
        os[5] as ShimmerFrameLayout
    ), ClickHandler,
    RefreshHandler {
    // Bits 0x01..0x20 mark a changed observable, 0x40 a new view model, 0x80 a full rebind.
    var _dirtyFlags: Long = -1L
    val rewardContainer: LinearLayout
    val avatarImage: ImageView
    val avatarContainer: LinearLayout
    /**
     * Created with source id 3. ClickListener2 reports that id back to onClick, so its branch
     * there must stay in step with this number.
     */
    val containerClickListener: ClickListener2
    val frameRoot: FrameLayout
    val rewardStatusLabel: TextView
    val diamondContainer: LinearLayout
    val diamondText: TextView
    val vipContainer: LinearLayout
    val vipDayText: TextView
    val ticketContainer: LinearLayout
    val ticketText: TextView
    val scoreText: TextView
    val nameText: TextView
    val statusText: TextView
    val emptyText: TextView
    val guestContainer: LinearLayout
    /**
     * Source id 1, routed to onRefresh.
     */
    val refreshListener: RefreshListener
    /**
     * Source id 2; onClick handles it the same way as id 3.
     */
    val avatarClickListener: ClickListener2

    /**
     * Bit 0x40 is part of every section mask in executeBindings (0xc1, 0xc4, 0xca, 0xc0, 0xd0,
     * 0xe0). A new view model therefore recomputes every value and re-registers every observable
     * slot against the new model's objects. It does not reattach the listeners, because that needs
     * 0x80.
     */
    override fun setViewModel(viewModel: RankingViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x40L
        }
        notifyPropertyChanged(47)
        requestRebind()
    }

    /**
     * Reserves 21 binding slots. viewIndices supplies the one view that is located by id rather
     * than by layout tag.
     */
    constructor(view: View) : this(
        view,
        ViewDataBinding.mapBindings(
            null,
            view,
            21,
            null,
            viewIndices
        )
    )

    /**
     * Each view's tag is set to null after mapping, and the root gets a binding tag. The listeners
     * are built before invalidateAll so that the first full bind, flag 0x80, can attach them.
     */
    init {
        this.titleText.setTag(null)
        this.subTitleText.setTag(null)
        this.frameRoot = os[0] as FrameLayout
        this.frameRoot.setTag(null)
        this.rewardContainer = os[11] as LinearLayout
        this.rewardContainer.setTag(null)
        this.rewardStatusLabel = os[12] as TextView
        this.rewardStatusLabel.setTag(null)
        this.diamondContainer = os[13] as LinearLayout
        this.diamondContainer.setTag(null)
        this.diamondText = os[14] as TextView
        this.diamondText.setTag(null)
        this.vipContainer = os[15] as LinearLayout
        this.vipContainer.setTag(null)
        this.vipDayText = os[16] as TextView
        this.vipDayText.setTag(null)
        this.ticketContainer = os[17] as LinearLayout
        this.ticketContainer.setTag(null)
        this.ticketText = os[18] as TextView
        this.ticketText.setTag(null)
        this.scoreText = os[19] as TextView
        this.scoreText.setTag(null)
        this.nameText = os[2] as TextView
        this.nameText.setTag(null)
        this.statusText = os[3] as TextView
        this.statusText.setTag(null)
        this.emptyText = os[4] as TextView
        this.emptyText.setTag(null)
        this.guestContainer = os[6] as LinearLayout
        this.guestContainer.setTag(null)
        this.avatarImage = os[8] as ImageView
        this.avatarImage.setTag(null)
        this.avatarContainer = os[9] as LinearLayout
        this.avatarContainer.setTag(null)
        this.itemListRefresh.setTag(null)
        this.viewShimmer.setTag(null)
        setRootTag(view)
        // Source ids here must match the branches in onClick (2 and 3) and the single refresh
        // callback (1).
        this.containerClickListener = ClickListener2(this, 3)
        this.refreshListener = RefreshListener(this, 1)
        this.avatarClickListener = ClickListener2(this, 2)
        invalidateAll()
    }

    /**
     * True while any bit is set. Only executeBindings resets the flags to zero.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this._dirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    /**
     * Assigns rather than ORs, so pending bits are dropped. Nothing is lost, because 0x80 is in
     * every section mask and every section recomputes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this._dirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * variableId is the slot given to updateRegistration or updateLiveDataRegistration in
     * executeBindings. Only fieldId 0, a change to the whole object, marks a bit. Any other field
     * id, or an unknown slot, returns false and no rebind is requested.
     */
    override fun onFieldChange(variableId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (variableId) {
            0 -> {
                `object` as ObservableField<*>?
                return onChangeNameText(fieldId)
            }
            1 -> {
                `object` as ObservableBoolean?
                return onChangeNoDataFlag(fieldId)
            }
            2 -> {
                `object` as LiveData<*>?
                return onChangeUserData(fieldId)
            }
            3 -> {
                `object` as ObservableBoolean?
                return onChangeRefreshFlag(fieldId)
            }
            4 -> {
                `object` as ObservableBoolean?
                return onChangeFlag(fieldId)
            }
            // Slot 5 is latestRank. Its bit 32 selects the reward and score section (mask 0xe0).
            5 -> {
                `object` as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        this._dirtyFlags = this._dirtyFlags or 32L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Slot 0, tabTitle. Sets bit 1, which reruns the title section (mask 0xc1).
     */
    fun onChangeNameText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this._dirtyFlags = this._dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Slot 1, pageState.isNoData. Sets bit 2 for the empty-text section.
     */
    fun onChangeNoDataFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this._dirtyFlags = this._dirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * Slot 2, the user LiveData. Sets bit 4 for the name, colour and avatar section.
     */
    fun onChangeUserData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this._dirtyFlags = this._dirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * Slot 3, pageState.isRefresh. Sets bit 8, which drives the refresh spinner.
     */
    fun onChangeRefreshFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this._dirtyFlags = this._dirtyFlags or 8L
            }
            return true
        }
        return false
    }

    /**
     * Slot 4, isLogin. Sets bit 16 for the guest container.
     */
    fun onChangeFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this._dirtyFlags = this._dirtyFlags or 16L
            }
            return true
        }
        return false
    }

    /**
     * With no view model the click is ignored; there is no queuing or retry.
     */
    override fun onClick(sourceId: Int, viewId: View?) {
        when (sourceId) {
            2 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.view.openProfileOrLogin()
                }

            }

            3 -> {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    viewModel.view.openProfileOrLogin()
                }

            }
        }
    }

    /**
     * Goes through the fragment held by the view model. isRefresh is set to true before
     * loadRanking(0), so the slot-3 observer reruns the spinner binding (bit 8) and the spinner
     * state follows the flag.
     */
    override fun onRefresh() {
        val viewModel = this.mViewModel
        if (viewModel != null) {
            val rankingFragment = viewModel.view
            rankingFragment.viewModel.pageState.isRefresh.set(true)
            rankingFragment.viewModel.loadRanking(0)
        }
    }

    /**
     * The flags are read and zeroed inside the lock, so a change that arrives during the bind sets
     * fresh bits for the next pass instead of being lost. The local defaults (null, 0, false) only
     * reach a view when that view's section mask matches.
     */
    override fun executeBindings() {
        var flags = 0L
        synchronized(this) {
            flags = this._dirtyFlags
            this._dirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        var avatarLink: String? = null
        var diamondTextOutput: String? = null
        var nameTextVisibility = 0
        var diamondVisibility = 0
        var layoutAlpha = 0.0f
        var hasRankModel = false
        var rankModel: GameRankModel? = null
        var hasUserModel = false
        var userType: UserTypeEnum? = null
        var vipVisibility = 0
        var rewardText: String? = null
        var guestVisibility = 0
        var emptyVisibility = 0
        var isRefreshing = false
        var avatarBackground: Drawable? = null
        var displayName: SpannableStringBuilder? = null
        var rewardVisibility = 0
        var tabTitleText: String? = null
        var statusVisibility = 0
        var ticketTextOutput: String? = null
        var vipDayTextOutput: String? = null
        var ticketVisibility = 0
        // 0xff covers the six observable bits plus 0x40 and 0x80. If none is set, every section
        // below is skipped.
        if ((flags and 0xffL) != 0L) {
            // updateRegistration(0, …) re-subscribes slot 0 to the current tabTitle. This is what
            // makes onChangeNameText fire later, so it must run whenever this section runs.
            val titleDirty = flags and 0xc1L
            if (titleDirty != 0L) {
                val tabTitle = viewModel?.tabTitle
                updateRegistration(0, tabTitle)
                tabTitleText = tabTitle?.get() as String?
                val isTitleEmpty = tabTitleText?.isEmpty() ?: false
                if (titleDirty != 0L) {
                    flags = if (isTitleEmpty) flags or 8589934592L else flags or 4294967296L
                }
                // A null title counts as not empty and stays VISIBLE. An empty string "" gives
                // GONE.
                nameTextVisibility = if (isTitleEmpty) View.GONE else View.VISIBLE
            }
            // Mask 0xc4 is the user bit 4 plus the view-model and full-rebind bits.
            val userDirty = flags and 0xc4L
            if (userDirty != 0L) {
                val currentUser = viewModel?.user
                updateLiveDataRegistration(2, currentUser)
                val userModel: UserModel? = currentUser?.value
                if (userModel != null) {
                    userType = userModel.type
                    displayName = userModel.getDisplayName(root.context, false)
                    avatarLink = userModel.avatarLink
                }
                hasUserModel = userModel != null
                if (userDirty != 0L) {
                    // Bit 0x800000000 is set only when a user exists. It gates the colour lookup
                    // after this block, so with no user, userColor stays 0.
                    flags = if (hasUserModel) flags or 0x800000000L else flags or 0x400000000L
                }
                // A missing user or a missing type is not VIP, which selects bg_avatar.
                val isVip = userType == UserTypeEnum.VIP
                if ((flags and 0xc4L) != 0L) {
                    flags = if (isVip) flags or 8388608L else flags or 4194304L
                }
                avatarBackground = DrawableUtils.getDrawable(
                    avatarImage.context,
                    if (isVip) R.drawable.bg_avatar_vip else R.drawable.bg_avatar
                )
            }
            // Mask 0xca groups the two pageState flags. Each flag is then checked against its own
            // mask, 0xc2 or 0xc8.
            if ((flags and 0xcaL) != 0L) {
                val pageState: PageState? = viewModel?.pageState
                val noDataDirty = flags and 0xc2L
                if (noDataDirty != 0L) {
                    val noData = pageState?.isNoData
                    updateRegistration(1, noData)
                    val isNoData = noData?.get() ?: false
                    if (noDataDirty != 0L) {
                        flags = if (isNoData) flags or 512L else flags or 256L
                    }
                    // A null pageState or a null flag reads as false, which hides the empty text.
                    emptyVisibility = if (!isNoData) View.GONE else View.VISIBLE
                }
                if ((flags and 0xc8L) != 0L) {
                    val refresh = pageState?.isRefresh
                    updateRegistration(3, refresh)
                    isRefreshing = refresh?.get() ?: false
                }
            }
            // tabRank is not registered as an observable, so this section reruns only on a new
            // view model (0x40) or a full rebind (0x80).
            val tabDirty = flags and 0xc0L
            if (tabDirty != 0L) {
                val tabRank = viewModel?.tabRank
                // TODAY dims the reward container to 0.4 alpha, picks the first label and shows
                // statusText. Any other period, including null, gives alpha 1.0, the second label
                // and GONE.
                val isToday = tabRank == RankPeriod.TODAY
                if (tabDirty != 0L) {
                    flags = if (isToday) flags or 33687552L else flags or 16843776L
                }
                layoutAlpha = if (isToday) 0.4f else 1.0f
                rewardText = if (isToday) "Sẽ nhận:" else "Đã nhận:"
                statusVisibility = if (isToday) View.VISIBLE else View.GONE
            }
            val guestDirty = flags and 0xd0L
            if (guestDirty != 0L) {
                // safeUnbox turns a null value into false. The guest container is shown only when
                // isLogin's value is true.
                val isGuest = viewModel?.isLogin
                updateRegistration(4, isGuest)
                val guest = ViewDataBinding.safeUnbox(isGuest?.get())
                if (guestDirty != 0L) {
                    flags = if (guest) flags or 2097152L else flags or 1048576L
                }
                guestVisibility = if (!guest) View.GONE else View.VISIBLE
            }
            // Mask 0xe0 is latestRank's bit 32 plus 0x40 and 0x80.
            val rankDirty = flags and 0xe0L
            if (rankDirty != 0L) {
                val latestRank = viewModel?.latestRank
                updateLiveDataRegistration(5, latestRank)
                rankModel = latestRank?.value
                var rewardedInfo: RewardedInto? = null
                var haveReward = false
                if (rankModel != null) {
                    rewardedInfo = rankModel.rewardedInfoObject
                    haveReward = rankModel.haveReward()
                }
                if (rankDirty != 0L) {
                    flags = if (haveReward) flags or 134217728L else flags or 67108864L
                }
                hasRankModel = rankModel != null
                if ((flags and 0xe0L) != 0L) {
                    // 557056 is 0x80000 | 0x8000, the two bits that later enable the score text
                    // and value text. 278528 sets other bits instead, so with no rank model both
                    // texts fall back to "--".
                    flags = if (hasRankModel) flags or 557056L else flags or 278528L
                }
                // With no rank model or no rewardedInfoObject, all three counts stay 0. That hides
                // each container and formats its text with 0.
                var ticket = 0
                var diamond = 0
                var vipDay = 0
                if (rewardedInfo != null) {
                    ticket = rewardedInfo.ticket
                    diamond = rewardedInfo.diamond
                    vipDay = rewardedInfo.vipDay
                }
                rewardVisibility = if (haveReward) View.VISIBLE else View.GONE
                // All three counts use the same provide_ticket format string. For example, diamond
                // = 5 gives a VISIBLE diamond container and provide_ticket formatted with 5.
                ticketTextOutput = ticketText.resources.getString(R.string.provide_ticket, ticket)
                val hasTicket = ticket > 0
                diamondTextOutput = diamondText.resources.getString(R.string.provide_ticket, diamond)
                val hasDiamond = diamond > 0
                val hasVipDay = vipDay > 0
                vipDayTextOutput = vipDayText.resources.getString(R.string.provide_ticket, vipDay)
                if ((flags and 0xe0L) != 0L) {
                    flags = if (hasTicket) flags or 2147483648L else flags or 1073741824L
                }
                if ((flags and 0xe0L) != 0L) {
                    flags = if (hasDiamond) flags or 8192L else flags or 4096L
                }
                ticketVisibility = if (hasTicket) View.VISIBLE else View.GONE
                vipVisibility = if (hasVipDay) View.VISIBLE else View.GONE
                if ((flags and 0xe0L) != 0L) {
                    flags = if (hasVipDay) flags or 536870912L else flags or 268435456L
                }
                diamondVisibility = if (hasDiamond) View.VISIBLE else View.GONE
            }
        }

        var valueText: String? = null
        // Reached only when a rank model exists (bit 0x8000). A null value field formats as 0.
        if ((flags and 0x8000L) != 0L) {
            val value = rankModel?.value ?: 0
            valueText = subTitleText.resources.getString(R.string.provide_ticket, value)
        }
        var userColor = 0
        if ((flags and 0x800000000L) != 0L) {
            val colorRes = userType?.color ?: 0
            userColor = ContextCompat.getColor(root.context, colorRes)
        }
        var scoreTextOutput: String? = null
        if ((flags and 0x80000L) != 0L) {
            val score = rankModel?.score ?: 0
            scoreTextOutput = scoreText.resources.getString(R.string.provide_ticket, score)
        }
        // When the rank section is not dirty, these texts are nulled. They are only written inside
        // the same mask check below, so nothing is cleared on screen.
        val rankBindingDirty = flags and 0xe0L
        if (rankBindingDirty != 0L) {
            if (!hasRankModel) {
                // No rank model means both texts show "--" instead of formatted numbers.
                valueText = "--"
            }
            if (!hasRankModel) {
                scoreTextOutput = "--"
            }
        } else {
            scoreTextOutput = null
            valueText = null
        }
        val userBindingDirty = flags and 0xc4L
        // Without a user, or when the user section is clean, the colour is 0.
        val textColor = if (userBindingDirty != 0L) (if (hasUserModel) userColor else 0) else 0
        // Writes the user section only when it was recomputed, so the avatar image is not reloaded
        // on unrelated changes.
        if (userBindingDirty != 0L) {
            BindingAdapters.setText(titleText, displayName)
            titleText.setTextColor(textColor)
            avatarImage.setBackground(avatarBackground)
            loadImage(avatarImage, avatarLink)
        }
        if (rankBindingDirty != 0L) {
            BindingAdapters.setText(subTitleText, valueText)
            rewardContainer.setVisibility(rewardVisibility)
            diamondContainer.setVisibility(diamondVisibility)
            BindingAdapters.setText(diamondText, diamondTextOutput)
            vipContainer.setVisibility(vipVisibility)
            BindingAdapters.setText(vipDayText, vipDayTextOutput)
            ticketContainer.setVisibility(ticketVisibility)
            BindingAdapters.setText(ticketText, ticketTextOutput)
            BindingAdapters.setText(scoreText, scoreTextOutput)
        }
        // The build-version check guards setAlpha, which needs API 11 or later.
        if ((flags and 0xc0L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                rewardContainer.setAlpha(layoutAlpha)
            }
            BindingAdapters.setText(rewardStatusLabel, rewardText)
            statusText.setVisibility(statusVisibility)
        }
        if ((flags and 0xc1L) != 0L) {
            this.nameText.setVisibility(nameTextVisibility)
            BindingAdapters.setText(nameText, tabTitleText)
        }
        if ((flags and 0xc2L) != 0L) {
            this.emptyText.setVisibility(emptyVisibility)
        }
        if ((flags and 0xd0L) != 0L) {
            this.guestContainer.setVisibility(guestVisibility)
        }
        // Listeners are attached only on a full rebind. They stay valid across view-model changes
        // because they call back into this binding, which reads mViewModel at event time.
        if ((flags and 0x80L) != 0L) {
            this.avatarImage.setOnClickListener(avatarClickListener)
            this.avatarContainer.setOnClickListener(containerClickListener)
            this.itemListRefresh.setOnRefreshListener(refreshListener)
        }

        // Mirrors pageState.isRefresh onto the SwipeRefreshLayout. A null flag stops the spinner.
        if ((flags and 0xc8L) != 0L) {
            this.itemListRefresh.setRefreshing(isRefreshing)
        }
    }

    /**
     * The single entry maps one view id to slot 20, the RecyclerView passed to RefreshListBinding.
     */
    companion object {
        @JvmField
        val viewIndices = SparseIntArray()

        init {
            viewIndices.put(2131362552, 20)
        }
    }

    /** 47 is the view model's property id, the one setViewModel notifies. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // A value that is not a RankingViewModel fails the cast with ClassCastException. A null
        // value is accepted and clears the view model.
        if (variableId != 47) return false
        setViewModel(variable as RankingViewModel?)
        return true
    }
}
