/*
 * Binds a ranking screen's views to a RankViewModel. The view model's message field, page-state
 * flags, visibility field and current-user LiveData feed a header showing the user's name, rank,
 * answer count, diamonds, likes and avatar, along with an empty-message text, a no-data hint, a
 * tab row and the refresh layout. Each observable is registered under a local slot, and its change
 * handler ORs one bit into dirtyFlags; setViewModel and invalidateAll set their own bits and
 * request a rebind. executeBindings then takes and clears the flags under a lock, recomputes only
 * the values whose source bits are set, and writes them to the views. Pull-to-refresh and the two
 * avatar clicks reach the view model through listeners created with ids 1 to 3.
 */
package app.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableField
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalbevan.giaibai.model.StatisticModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import com.jalbevan.giaibai.model.state.PageState
import app.list.RankViewModel
import ranking.RankTab
import app.callback.RefreshHandler
import callback.ClickHandler
import callback.ClickListener2
import app.adapters.BindingAdapters
import app.support.ViewBindings
import app.support.DrawableUtils
import androidx.core.content.ContextCompat as ColorCompat

/**
 * Hands five of the 17 mapped views to the RefreshListBinding3 constructor and keeps the rest as
 * private fields; the binding itself is the refresh and click handler for its own listeners.
 */
class RankingBinding private constructor(
    view: View,
    bindings: Array<Any?>,
) : RefreshListBinding3(
    null,
    view,
    bindings[9] as AppCompatTextView,
    bindings[6] as TextView,
    bindings[1] as SwipeRefreshLayout,
    bindings[16] as RecyclerView,
    bindings[4] as ShimmerFrameLayout,
), RefreshHandler, ClickHandler {
    /**
     * Starting at -1 sets every bit until invalidateAll in init narrows it to 64. Each source bit
     * records one pending change: 1 message field, 2 no-data flag, 4 current user, 8 refresh flag,
     * 16 visibility field, 32 new view model, 64 full rebind. Higher bits are set only on the
     * local copy in executeBindings, to remember which branch a condition took.
     */
    private var dirtyFlags: Long = -1

    private val avatarContainer: FrameLayout
    private val avatarView: ImageView
    private val statsLayout: LinearLayout
    private val userInfoLayout: LinearLayout

    private val tabLayout: LinearLayout

    private val totalLikesText: TextView
    private val diamondText: TextView
    private val emptyText2: TextView
    private val rankLayout: LinearLayout
    private val rankingAnswersText: TextView
    private val refreshHintText: TextView
    private val frameContainer: FrameLayout

    private val refreshListener: RefreshListener
    private val avatarClickListener: ClickListener2
    private val containerClickListener: ClickListener2

    /**
     * mapBindings fills a 17-slot array from the layout's views, and IDS adds the view with the
     * listed id at slot 16.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 17, null, IDS))

    /**
     * Clears the tags that mapBindings used to locate views, then setRootTag ties this binding to
     * the root view.
     */
    init {
        titleText.tag = null
        emptyText.tag = null

        frameContainer = bindings[0] as FrameLayout
        frameContainer.tag = null

        userInfoLayout = bindings[10] as LinearLayout
        userInfoLayout.tag = null

        diamondText = bindings[13] as TextView
        diamondText.tag = null

        emptyText2 = bindings[2] as TextView
        emptyText2.tag = null

        rankLayout = bindings[12] as LinearLayout
        rankLayout.tag = null

        rankingAnswersText = bindings[11] as TextView
        rankingAnswersText.tag = null

        refreshHintText = bindings[3] as TextView
        refreshHintText.tag = null

        statsLayout = bindings[14] as LinearLayout
        statsLayout.tag = null

        totalLikesText = bindings[15] as TextView
        totalLikesText.tag = null

        tabLayout = bindings[5] as LinearLayout
        tabLayout.tag = null

        avatarView = bindings[7] as ImageView
        avatarView.tag = null

        avatarContainer = bindings[8] as FrameLayout
        avatarContainer.tag = null

        refresh.tag = null

        shimmer.tag = null

        setRootTag(view)

        // The ids 2 and 3 are the handler values that onClick acts on; the refresh listener is
        // created with id 1.
        refreshListener = RefreshListener(this, 1)
        avatarClickListener = ClickListener2(this, 2)
        containerClickListener = ClickListener2(this, 3)

        // Leaves only bit 64 set, so the first executeBindings writes every view and attaches the
        // listeners.
        invalidateAll()
    }

    /**
     * Bit 32 appears in every value mask tested in executeBindings, so a new view model recomputes
     * all derived values. Only the listener block, which tests 0x40 alone, is skipped.
     */
    override fun setViewModel(viewModel: RankViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    /**
     * Returns false for every id, so the view model can only be supplied through setViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Replaces the flags instead of ORing them. The one remaining bit, 64, is included in every
     * mask that executeBindings tests.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64
        }
        super.requestRebind()
    }

    /**
     * True while any change is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Maps a registration slot to its dirty bit: slot 0 is the message field (1), 1 the no-data
     * flag (2), 2 the current user (4), 3 the refresh flag (8) and 4 the visibility field (16).
     * Only fieldId 0 marks a bit; any other id returns false, so no rebind follows.
     */
    override fun onFieldChange(localFieldId: Int, any_: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeUserInfoFlag(index = fieldId)
            1 -> return onChangeHeaderFlag(index = fieldId)
            2 -> return onChangeTabRankFlag(index = fieldId)
            3 -> return onChangeStatisticsFlag(index = fieldId)
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 16
                    }
                    return true
                }
                return false
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Both avatar listeners open the profile. With a null view model the tap does nothing, and any
     * other handler id is ignored.
     */
    override fun onClick(handler: Int, it: View?) {
        when (handler) {
            2, 3 -> {
                val vm = this.mViewModel
                if (vm != null)
                    vm.view.openProfile()
            }
        }
    }

    /**
     * Sets isRefresh before loading page 0. Once that flag is registered, its change sets bit 8,
     * and executeBindings copies the value to refresh.isRefreshing.
     */
    override fun onRefresh() {
        val viewModel: RankViewModel? = this.mViewModel
        if (viewModel != null) {
            val view = viewModel.view
            view.viewModel.pageState.isRefresh.set(true)
            view.viewModel.loadRanks(0)
        }
    }

    /**
     * Copies and zeroes dirtyFlags inside the lock. A change that arrives during this pass then
     * sets a bit for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirty: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0
            flags
        }
        val vm: RankViewModel? = this.mViewModel

        // Locals keep these defaults when their source bits are clear. Each write block below
        // tests the same mask that computed its values, so a default is never written over a view.
        var rankUser = 0
        var isAllTab = false
        var likesText: String? = null
        var hasRank = false
        var diamondString: String? = null
        var avatarLink: String? = null
        var avatarBackground: Drawable? = null
        var tabVisibility = 0
        var type: UserTypeEnum? = null
        var isWeekTab = false
        var hasUser = false
        var displayName: SpannableStringBuilder? = null
        var statistics: StatisticModel? = null
        var refreshing = false
        var richVisibility = 0
        var noDataVisibility = 0
        var message: String? = null
        var messageVisibility = 0
        var allVisibility = 0

        // 0x7f is the union of the seven source bits.
        if ((dirty and 0x7fL) != 0L) {
            // The message depends on its own field (1), a new view model (32) or a full rebind
            // (64). updateRegistration points slot 0 at the current field, so later changes to it
            // reach onFieldChange.
            val messageDirty = dirty and 0x61L
            if (messageDirty != 0L) {
                val messageField: ObservableField<String>? = vm?.message
                updateRegistration(0, messageField)
                message = messageField?.get()
                val empty = message?.isEmpty() ?: false
                if (messageDirty != 0L) {
                    dirty = dirty or if (empty) 4194304L else 2097152L
                }
                // 8 is View.GONE, so an empty message hides the text. A null message leaves the
                // text visible, because empty falls back to false.
                messageVisibility = if (empty) 8 else 0
            }

            // User values refresh on a LiveData change (4), a new view model or a full rebind.
            // updateLiveDataRegistration observes currentUser in slot 2.
            val userDirty = dirty and 0x64L
            if (userDirty != 0L) {
                var userLiveData: LiveData<UserModel?>? = null
                var tabRank: RankTab? = null
                if (vm != null) {
                    userLiveData = vm.currentUser
                    tabRank = vm.tabRank
                }
                updateLiveDataRegistration(2, userLiveData)

                val user: UserModel? = userLiveData?.value

                isWeekTab = tabRank == RankTab.WEEK
                if (userDirty != 0L) {
                    // Bit 0x100000 (week tab) or 0x80000 (any other tab) later selects which
                    // statistics count is read, so only the needed count is computed.
                    dirty = dirty or if (isWeekTab) 0x100000L else 0x80000L
                }

                var diamond = 0
                if (user != null) {
                    type = user.type
                    diamond = user.diamond
                    displayName = user.getDisplayName(root.context, false)
                    avatarLink = user.avatarLink
                    statistics = user.statistics
                }

                // A null user or a null tab gives rank 0, which hasRank treats as unranked. The
                // rank text then becomes "--" further down.
                rankUser = tabRank?.getRankUser(user) ?: 0
                hasUser = user != null
                if ((dirty and 0x64L) != 0L) {
                    // Bit 0x4000000 later enables reading the user type's color. Without a user,
                    // the title text gets color value 0.
                    dirty = dirty or if (hasUser) 0x4000000L else 0x2000000L
                }

                // A null user leaves type null, so the user counts as non-VIP and gets the second
                // background drawable.
                val isVip = type == UserTypeEnum.VIP
                diamondString = diamondText.resources.getString(2131951847, diamond)
                hasRank = rankUser > 0
                if ((dirty and 0x64L) != 0L) {
                    dirty = dirty or if (isVip) 16777216L else 8388608L
                }
                if ((dirty and 0x64L) != 0L) {
                    // Bit 0x4000 makes the rank string be formatted only for a user whose rank is
                    // above 0.
                    dirty = dirty or if (hasRank) 0x4000L else 0x2000L
                }

                // With no user, statistics is null and the likes are formatted as 0.
                val totalLikes = statistics?.totalLikes ?: 0
                val context: Context
                val backgroundId: Int
                if (isVip) {
                    context = avatarView.context
                    backgroundId = 2131231337
                } else {
                    context = avatarView.context
                    backgroundId = 2131231329
                }
                avatarBackground = DrawableUtils.getDrawable(context, backgroundId)
                likesText = totalLikesText.resources.getString(2131951847, totalLikes)

                // This block sits inside the user block, which also runs whenever a 0x60 bit is
                // set. The tab visibilities are therefore computed together with the user values.
                val tabDirty = dirty and 0x60L
                if (tabDirty != 0L) {
                    val isRichTab = tabRank == RankTab.RICH
                    isAllTab = tabRank == RankTab.ALL
                    if (tabDirty != 0L) {
                        dirty = dirty or if (isRichTab) 268435456L else 134217728L
                    }
                    if ((dirty and 0x60L) != 0L) {
                        dirty = dirty or if (isAllTab) 263168L else 131584L
                    }
                    // The rich tab shows rankLayout and the all tab shows statsLayout; on other
                    // tabs each of them is GONE.
                    richVisibility = if (isRichTab) 0 else 8
                    allVisibility = if (!isAllTab) 8 else 0
                }
            }

            // Both page-state flags share pageState, so it is read once when either the no-data
            // bit (2) or the refresh bit (8) is set.
            if ((dirty and 0x6aL) != 0L) {
                val pageState: PageState? = vm?.pageState

                val noDataDirty = dirty and 0x62L
                if (noDataDirty != 0L) {
                    val noData: ObservableBoolean? = pageState?.isNoData
                    updateRegistration(1, noData)
                    val isNoData = noData?.get() ?: false
                    if (noDataDirty != 0L) {
                        dirty = dirty or if (isNoData) 256L else 128L
                    }
                    // The logic is inverted: the hint is visible only while isNoData is true. A
                    // missing page state counts as false and hides the hint.
                    noDataVisibility = if (!isNoData) 8 else 0
                }

                if ((dirty and 0x68L) != 0L) {
                    val refreshState: ObservableBoolean? = pageState?.isRefresh
                    updateRegistration(3, refreshState)
                    refreshing = refreshState?.get() ?: false
                }
            }

            val visibleDirty = dirty and 0x70L
            if (visibleDirty != 0L) {
                val visibleField: ObservableField<Boolean>? = vm?.isVisible
                updateRegistration(4, visibleField)
                // safeUnbox turns a null Boolean into false, so a missing field hides the tab
                // layout.
                val shown = ViewDataBinding.safeUnbox(visibleField?.get())
                dirty = if (visibleDirty != 0L) dirty or (if (shown) 4096L else 2048L) else dirty
                tabVisibility = if (shown) 0 else 8
            }
        }

        // Weekly answers are read only when the week-tab bit was set above. For example, on
        // RankTab.WEEK with 12 weekly and 40 total answers, the answers shown are 12.
        val weeklyAnswers = if ((dirty and 0x100000L) != 0L) statistics?.weeklyRankingAnswers ?: 0 else 0

        val tabDirty = dirty and 0x60L
        var userInfoVisibility = 0
        if (tabDirty != 0L) {
            // User info shows on the all and week tabs and is GONE on every other tab, including
            // when tabRank is null.
            val showUserInfo = isAllTab || isWeekTab
            if (tabDirty != 0L) {
                dirty = dirty or if (showUserInfo) 65536L else 32768L
            }
            userInfoVisibility = if (showUserInfo) 0 else 8
        }

        var rankText: String? = null
        if ((dirty and 0x4000L) != 0L) {
            rankText = emptyText.resources.getString(2131951847, rankUser)
        }

        var color = 0
        if ((dirty and 0x4000000L) != 0L) {
            // type.color is used as a color resource id and resolved against the root context.
            val colorId = type?.color ?: 0
            color = ColorCompat.getColor(root.context, colorId)
        }

        val totalAnswers = if ((dirty and 0x80000L) != 0L) statistics?.totalRankingAnswers ?: 0 else 0

        val userDirty = dirty and 0x64L
        val answersText: String?
        val textColor: Int
        // Trace: rankUser 0 leaves bit 0x4000 clear, so rankText is still null and becomes "--"
        // here. rankUser 5 was already formatted with the shared format string.
        if (userDirty != 0L) {
            if (!hasRank) {
                rankText = "--"
            }
            val answers = if (!isWeekTab) totalAnswers else weeklyAnswers
            textColor = if (!hasUser) 0 else color
            answersText = rankingAnswersText.resources.getString(2131951847, answers)
        } else {
            textColor = 0
            answersText = null
            rankText = null
        }

        // All user-dependent views are written together, so any user change also reloads the
        // avatar through ViewBindings.loadImage.
        if (userDirty != 0L) {
            BindingAdapters.setText(titleText, displayName)
            titleText.setTextColor(textColor)
            BindingAdapters.setText(emptyText, rankText)
            BindingAdapters.setText(rankingAnswersText, answersText)
            BindingAdapters.setText(diamondText, diamondString)
            BindingAdapters.setText(totalLikesText, likesText)
            avatarView.background = avatarBackground
            ViewBindings.loadImage(avatarView, avatarLink)
        }
        if ((dirty and 0x60L) != 0L) {
            userInfoLayout.visibility = userInfoVisibility
            rankLayout.visibility = richVisibility
            statsLayout.visibility = allVisibility
        }
        if ((dirty and 0x61L) != 0L) {
            emptyText2.visibility = messageVisibility
            BindingAdapters.setText(emptyText2, message)
        }
        if ((dirty and 0x62L) != 0L) {
            refreshHintText.visibility = noDataVisibility
        }
        if ((dirty and 0x70L) != 0L) {
            tabLayout.visibility = tabVisibility
        }
        // Listeners are attached only on a full rebind (bit 64), which invalidateAll in init
        // guarantees for the first pass.
        if ((dirty and 0x40L) != 0L) {
            avatarView.setOnClickListener(avatarClickListener)
            avatarContainer.setOnClickListener(containerClickListener)
            refresh.setOnRefreshListener(refreshListener)
        }
        // Keeps the swipe spinner in step with isRefresh, which onRefresh sets to true.
        if ((dirty and 0x68L) != 0L) {
            refresh.isRefreshing = refreshing
        }
    }

    /**
     * Marks bit 1, the bit for the message field in slot 0.
     */
    fun onChangeUserInfoFlag(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Marks bit 2, the bit for the no-data flag in slot 1.
     */
    fun onChangeHeaderFlag(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Marks bit 4, the bit for the currentUser LiveData in slot 2.
     */
    fun onChangeTabRankFlag(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
            return true
        }
        return false
    }

    /**
     * Marks bit 8, the bit for the refresh flag in slot 3.
     */
    fun onChangeStatisticsFlag(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8
            }
            return true
        }
        return false
    }


    /**
     * IDS passes one view id to mapBindings. That view lands in slot 16, which the constructor
     * casts to RecyclerView.
     */
    companion object {
        private val IDS = SparseIntArray()

        init {
            IDS.put(2131362552, 16)
        }
    }
}
