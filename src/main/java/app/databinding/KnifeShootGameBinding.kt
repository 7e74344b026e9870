/*
 * Binds the knife-shoot game screen to the view model's observable fields and sends its clicks to
 * the activity. executeBindings registers six observables in slots 0 to 5. When one of them
 * changes, onFieldChange sets a matching dirty bit from 0x1 to 0x20. Bit 0x40 (new view model) and
 * bit 0x80 (invalidateAll) are part of every mask, so either one rebinds the whole screen. The
 * click listeners are attached only while bit 0x80 is set, which the constructor arranges by
 * calling invalidateAll. onClick works only while a view model is present, and its view must be a
 * KnifeShootGameActivity.
 */
package app.databinding

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindingAdapters
import callback.ClickHandler
import callback.ClickListener2
import app.callbacks2.GameViewModel
import app.diamond.GameType
import app.ranking.RankFragment
import app.rx.functions.CompositeHandler
import app.support.DrawableUtils
import app.support.FeatureFlags
import app.ui.DialogHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.view.games.game.knifeshoot.KnifeShootGameActivity
import com.jalbevan.giaibai.view.games.unity.UnityActivity
import com.jalbevan.giaibai.view.games.unity.UnityTypeEnum
import com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity

/**
 * Binds the knife-shoot game screen to a GameViewModel and routes its six click listeners through
 * onClick by source id.
 */
class KnifeShootGameBinding :
    ProfileListBinding,
    ClickHandler {

    val mCallbackOne: ClickListener2
    val mCallbackFive: ClickListener2
    val mCallbackTwo: ClickListener2
    val mCallbackSix: ClickListener2
    val mCallbackThree: ClickListener2
    val mCallbackFour: ClickListener2
    /**
     * Index 10 of the mapped views; it shows the score from slot 5.
     */
    val balanceText: TextView
    val costContainer: LinearLayout
    val playButton: LinearLayout
    val historyButton: LinearLayout
    /**
     * Shows the user's diamond count; it is hidden while isLoading is false.
     */
    val diamondText: TextView
    /**
     * Shows titleText and is hidden when that text is empty.
     */
    val costText: TextView
    val infoButton: LinearLayout
    /**
     * Shows ticketCount.
     */
    val retryText: TextView
    /**
     * Shows allTimeScore, or "--" when that score is negative.
     */
    val bestText: TextView
    val rankText: AppCompatTextView

    /**
     * Low bits 0x1 to 0x80 are set by field changes, setProfileViewModel and invalidateAll. Higher
     * bits such as 0x2000, 0x8000 and 0x20000 are added during executeBindings to record the
     * branch that was taken.
     */
    var mDirtyFlags: Long

    /**
     * Eighteen binding slots are mapped; views without tags are placed at the indices given in
     * VIEW_IDS.
     */
    constructor(view: View) : this(
        view,
        ViewDataBinding.mapBindings(
            null,
            view,
            18,
            null,
            VIEW_IDS
        )
    )

    private constructor(
        view: View,
        os: Array<Any?>
    ) : super(null, view, os[9] as AppCompatTextView, os[1] as LinearLayout, os[16] as RecyclerView, os[17] as RecyclerView, os[7] as ShimmerFrameLayout, os[11] as ShimmerFrameLayout) {
        // All bits start dirty until invalidateAll, at the end of this constructor, sets exactly
        // 0x80.
        mDirtyFlags = -1
        (os[0] as LinearLayout).setTag(null)
        titleView.setTag(null)
        container.setTag(null)
        balanceText = os[10] as TextView
        balanceText.setTag(null)
        costContainer = os[12] as LinearLayout
        costContainer.setTag(null)
        playButton = os[13] as LinearLayout
        playButton.setTag(null)
        historyButton = os[14] as LinearLayout
        historyButton.setTag(null)
        diamondText = os[2] as TextView
        diamondText.setTag(null)
        costText = os[3] as TextView
        costText.setTag(null)
        infoButton = os[4] as LinearLayout
        infoButton.setTag(null)
        retryText = os[5] as TextView
        retryText.setTag(null)
        bestText = os[6] as TextView
        bestText.setTag(null)
        rankText = os[8] as AppCompatTextView
        rankText.setTag(null)
        firstShimmer.setTag(null)
        secondShimmer.setTag(null)
        setRootTag(view)
        // The second argument is the sourceId that onClick receives. The listeners are
        // attached to views only in executeBindings.
        mCallbackOne = ClickListener2(this, 1)
        mCallbackFive = ClickListener2(this, 5)
        mCallbackTwo = ClickListener2(this, 2)
        mCallbackSix = ClickListener2(this, 6)
        mCallbackThree = ClickListener2(this, 3)
        mCallbackFour = ClickListener2(this, 4)
        invalidateAll()
    }

    /**
     * Called for slot 3 (allTimeScore); bit 0x8 falls under mask 0xc8, which refreshes bestText.
     */
    fun onChangeViewModelCost(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        return true
    }

    /**
     * Called for slot 4 (isLoading); bit 0x10 falls under masks 0xd0 and 0xd4, which drive
     * visibility and the title background.
     */
    fun onChangeViewModelBest(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10
        }
        return true
    }

    /**
     * Called for slot 0 (titleText); bit 0x1 falls under mask 0xc1, which refreshes costText.
     */
    fun onChangeViewModelRetry(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        return true
    }

    /**
     * Called for slot 1 (userLiveData); bit 0x2 falls under mask 0xc2, which refreshes the diamond
     * count.
     */
    fun onChangeUserLiveData(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        return true
    }

    /**
     * Branches on the sourceId each ClickListener2 was built with. Every branch returns without
     * doing anything while mViewModel is null.
     */
    override fun onClick(sourceId: Int, clz: View) {
        var player = ""
        when (sourceId) {
            // Source 1 is the container and source 5 is the play button; both lead to
            // openDiamondOrLogin.
            1 -> {
                val viewModel = mViewModel ?: return
                (viewModel.view as KnifeShootGameActivity).openDiamondOrLogin()
            }
            // Source 2, the rank text, starts a practice run. It needs an item selected in
            // gameItemAdapter; with no selection it shows an error and launches nothing.
            2 -> {
                val viewModel = mViewModel ?: return
                val activity = (viewModel.view as KnifeShootGameActivity)
                val item: GameItemModel? = activity.gameItemAdapter.selectedItem as GameItemModel?
                if (item == null) {
                    DialogHelper.showErrorMessage(
                            activity,
                            activity.getString(R.string.message_select_knife))
                    return
                }
                val game = GameType.KNIFE_SHOOT
                val type = UnityTypeEnum.EXERCISE
                val resourceName = item.resourceName
                // An item without a resource name is sent with an empty player string.
                if (resourceName != null) {
                    player = resourceName
                }
                // The retry allowance comes from the remote "retry_game_exercise" value, which is
                // a long narrowed to Int.
                val restart = FeatureFlags.getInstance().getLong("retry_game_exercise").toInt()
                val best = activity.viewModel.allTimeScore.get()
                val intent = Intent(
                        activity,
                        UnityActivity::class.java)
                intent.run {
                    putExtra(
                            "game",
                            game.scene)
                    putExtra(
                            "type",
                            type.type
                    )
                    putExtra(
                            "player",
                            player
                    )
                    putExtra(
                            "restart",
                            restart
                    )
                    putExtra(
                            "best",
                            best
                    )
                }
                activity.startActivity(intent)
            }
            // Source 3, the title: when isLoading is true and ticketCount is above 0 it asks for
            // confirmation; with 0 tickets it shows an error; when isLoading is false it does
            // nothing.
            3 -> {
                val viewModel = mViewModel ?: return
                val activity = (viewModel.view as KnifeShootGameActivity)
                if (activity.viewModel.isLoading.get() == true) {
                    if (activity.viewModel.ticketCount.get() > 0) {
                        DialogHelper.showConfirm(
                                activity,
                                "Chơi thật sẽ được tính cấp và mỗi lần chơi sẽ mất 1 vé.",
                                CompositeHandler(
                                        activity,
                                        2)
                        )
                    }
                    else {
                        DialogHelper.showErrorMessage(
                                activity,
                                activity.getString(R.string.message_not_enough_ticket))
                    }
                }
            }
            // Source 4, the cost area, opens the ranking dialog with the game type passed under
            // the "type" key.
            4 -> {
                val viewModel = mViewModel ?: return
                val activity = (viewModel.view as KnifeShootGameActivity)
                val type = GameType.KNIFE_SHOOT
                val fragment = RankFragment()
                val bundle = Bundle()
                bundle.putSerializable(
                        "type",
                        type)
                fragment.arguments = bundle
                fragment.show(activity.supportFragmentManager, "")
            }
            5 -> {
                val viewModel = mViewModel ?: return
                (viewModel.view as KnifeShootGameActivity).openDiamondOrLogin()
            }
            // Source 6, the history button, opens the activity history when isLoading is true, and
            // the login screen otherwise.
            6 -> {
                val viewModel = mViewModel ?: return
                val activity = (viewModel.view as KnifeShootGameActivity)
                if (activity.viewModel.isLoading.get() == true) {
                    activity.startActivity(
                            Intent(activity,
                                    ActivityHistoryActivity::class.java))
                }
                else {
                    activity.startActivity(
                            Intent(activity,
                                    LoginActivity::class.java))
                }
            }
            else -> {
            }
        }
    }

    override fun executeBindings() {
        // The flags are taken and cleared under the lock, so changes that arrive during this pass
        // set new bits for the next pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = mViewModel
        var drawable: Drawable? = null
        var title: String? = null
        var titleVisibility = 0
        var diamondString: String? = null
        var plays: ObservableInt? = null
        var playsValue = 0
        var playsString: String? = null
        var bestValue = 0
        var hasBest = false
        var loggedIn = false
        var loggedOutVisibility = 0
        var scoreValue = 0
        var hasScore = false
        // 0xff covers every bit that can trigger a rebind; the derived bits only matter once one
        // of these has been set.
        if (dirtyFlags and 0xffL != 0L) {
            // 8 is View.GONE, used as the default until isLoading is found to be true.
            loggedOutVisibility = 8
            if (dirtyFlags and 0xc1L != 0L) {
                val titleField = viewModel?.titleText
                // Registering slot 0 means a later change to titleText reaches onFieldChange with
                // index 0.
                updateRegistration(0, titleField)
                title = titleField?.get()
                // A null title is treated as not empty and stays visible. For example, "" gives
                // visibility 8 and "5" gives 0.
                val empty = title?.isEmpty() ?: false
                dirtyFlags = dirtyFlags or (if (empty) 0x80000L else 0x40000L)
                titleVisibility = if (empty) 8 else 0
            }
            if (dirtyFlags and 0xc2L != 0L) {
                val userLiveData = viewModel?.userLiveData
                updateLiveDataRegistration(1, userLiveData)
                // With no view model or no user value, the diamond count shows 0.
                val user = userLiveData?.value
                diamondString = diamondText.resources.getString(
                        R.string.string_number,
                        user?.diamond ?: 0)
            }
            if (dirtyFlags and 0xc4L != 0L) {
                plays = viewModel?.ticketCount
                updateRegistration(2, plays)
                playsValue = plays?.get() ?: 0
                playsString = retryText.resources.getString(R.string.string_number, playsValue)
            }
            if (dirtyFlags and 0xc8L != 0L) {
                val best = viewModel?.allTimeScore
                updateRegistration(3, best)
                bestValue = best?.get() ?: 0
                // A score of 0 or more is formatted; a negative score such as -1 sets bit 0x4000
                // and later shows "--".
                hasBest = bestValue >= 0
                dirtyFlags = dirtyFlags or (if (hasBest) 0x8000L else 0x4000L)
            }
            // Mask 0xd4 includes 0x4, so a change in ticketCount also rereads isLoading for the
            // background choice.
            if (dirtyFlags and 0xd4L != 0L) {
                val loggedInField = viewModel?.isLoading
                updateRegistration(4, loggedInField)
                // A null Boolean unboxes to false.
                val loggedInValue = safeUnbox(loggedInField?.get())
                if (dirtyFlags and 0xd0L != 0L) {
                    dirtyFlags = dirtyFlags or (if (loggedInValue) 0x200L else 0x100L)
                }
                loggedIn = loggedInValue
                if (dirtyFlags and 0xd4L != 0L) {
                    dirtyFlags = dirtyFlags or (if (loggedIn) 0x20000L else 0x10000L)
                }
                // The diamond and info views stay GONE only when isLoading is false and bit 0xd0
                // is set; otherwise they become VISIBLE.
                if (dirtyFlags and 0xd0L == 0L || loggedInValue) {
                    loggedOutVisibility = 0
                }
            }
            else {
                loggedOutVisibility = 0
            }
            // Slot 5 holds score. As with the best score, a negative value chooses bit 0x1000 and
            // a "--" label.
            if (dirtyFlags and 0xe0L != 0L) {
                val score = viewModel?.score
                updateRegistration(5, score)
                scoreValue = score?.get() ?: 0
                hasScore = scoreValue >= 0
                dirtyFlags = dirtyFlags or (if (hasScore) 0x2000L else 0x1000L)
            }
        }
        // The ticket count is only read for the background when the user is logged in
        var hasPlays = false
        if (dirtyFlags and 0x20000L != 0L) {
            if (viewModel != null) {
                plays = viewModel.ticketCount
            }
            updateRegistration(2, plays)
            // If the view model is missing, plays stays null and the count falls back to
            // playsValue.
            hasPlays = (plays?.get() ?: playsValue) > 0
        }
        var scoreString: String? = null
        if (dirtyFlags and 0x2000L != 0L) {
            scoreString = balanceText.resources.getString(R.string.string_number, scoreValue)
        }
        // The best string is formatted only when bit 0x8000 shows a non-negative best score.
        var bestString: String? = if (dirtyFlags and 0x8000L != 0L) bestText.resources.getString(R.string.string_number, bestValue) else null
        if (dirtyFlags and 0xe0L != 0L) {
            if (!hasScore) {
                scoreString = "--"
            }
        }
        else {
            scoreString = null
        }
        if (dirtyFlags and 0xc8L != 0L) {
            if (!hasBest) {
                bestString = "--"
            }
        }
        else {
            bestString = null
        }
        if (dirtyFlags and 0xd4L != 0L) {
            // A user who is not logged in always gets the official background, whatever the ticket
            // count.
            if (!loggedIn) {
                hasPlays = false
            }
            dirtyFlags = dirtyFlags or (if (hasPlays) 0x800L else 0x400L)
            // Example: logged in with 3 tickets gives background_exercise; logged in with 0
            // tickets, or not logged in, gives background_official.
            drawable = DrawableUtils.getDrawable(titleView.context, if (hasPlays) R.drawable.background_exercise else R.drawable.background_official)
        }
        if (dirtyFlags and 0xd4L != 0L) {
            titleView.setBackground(drawable)
        }
        // Only invalidateAll sets 0x80, so the six listeners are attached on that pass and not on
        // later field updates.
        if (dirtyFlags and 0x80L != 0L) {
            titleView.setOnClickListener(mCallbackThree)
            container.setOnClickListener(mCallbackOne)
            costContainer.setOnClickListener(mCallbackFour)
            playButton.setOnClickListener(mCallbackFive)
            historyButton.setOnClickListener(mCallbackSix)
            rankText.setOnClickListener(mCallbackTwo)
        }
        if (dirtyFlags and 0xe0L != 0L) {
            BindingAdapters.setText(balanceText, scoreString)
        }
        if (dirtyFlags and 0xc2L != 0L) {
            BindingAdapters.setText(diamondText, diamondString)
        }
        if (dirtyFlags and 0xd0L != 0L) {
            diamondText.visibility = loggedOutVisibility
            infoButton.visibility = loggedOutVisibility
        }
        if (dirtyFlags and 0xc1L != 0L) {
            costText.visibility = titleVisibility
            BindingAdapters.setText(costText, title)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            BindingAdapters.setText(retryText, playsString)
        }
        if (dirtyFlags and 0xc8L != 0L) {
            BindingAdapters.setText(bestText, bestString)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
    /**
     * Replaces all flags with 0x80 and schedules a rebind. Because 0x80 is in every mask, every
     * view is refreshed and the listeners are attached again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80
        }
        requestRebind()
    }

    /**
     * Maps each registration slot from executeBindings to its dirty bit. A change counts only when
     * fieldId is 0; any other fieldId returns false and triggers no rebind.
     */
    override fun onFieldChange(localizedMessage: Int, targetView: Any?, fieldId: Int): Boolean {
        when (localizedMessage) {
            0 -> {
                return onChangeViewModelRetry(fieldId)
            }
            1 -> {
                return onChangeUserLiveData(fieldId)
            }
            2 -> {
                return onChangeViewModelPlays(fieldId)
            }
            3 -> {
                return onChangeViewModelCost(fieldId)
            }
            4 -> {
                return onChangeViewModelBest(fieldId)
            }
            // Slot 5 is the score field, handled inline with bit 0x20 under mask 0xe0.
            5 -> {
                val changed: Boolean
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20
                    }
                    changed = true
                }
                else {
                    changed = false
                }
                return changed
            }
            else -> {
            }
        }
        return false
    }

    /**
     * Bit 0x40 is in every mask, so a new view model rereads all six observables and moves their
     * registrations to the new ones.
     */
    override fun setProfileViewModel(model: GameViewModel?) {
        mViewModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    /**
     * Called for slot 2 (ticketCount); bit 0x4 refreshes retryText and, through 0xd4, the title
     * background.
     */
    fun onChangeViewModelPlays(index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        return true
    }

    companion object {

        /**
         * These ids have no binding tag, so mapBindings stores them at fixed indices 15 to 17 of
         * the view array.
         */
        val VIEW_IDS: SparseIntArray = SparseIntArray().apply {
            put(
                    R.id.frame_container,
                    15)
            put(
                    R.id.recycler_game,
                    16)
            put(
                    R.id.recycler_post,
                    17)
        }
    }

    /** The view model, as ProfileListBinding holds it. */
    var mViewModel: GameViewModel?
        get() = mProfileViewModel
        set(value) {
            mProfileViewModel = value
        }
}
