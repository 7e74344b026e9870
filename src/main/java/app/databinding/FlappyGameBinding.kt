/*
 * Binds a view model's observable title, user, ticket count, score and login state to this
 * layout's text views, visibilities and one background drawable, and routes six click listeners to
 * activity actions. Observable fields and the user LiveData are registered under local ids 0 to 5.
 * When one changes, onFieldChange sets a matching bit in mDirtyFlags and a rebind is requested.
 * executeBindings then reads and clears the flags under a lock, recomputes only the values whose
 * bits are set, and writes them to the views. onClick turns each ClickListener2 id into an action
 * on the FlappyGameActivity held as the view model's view.
 */
package app.databinding

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BindingAdapters
import callback.ClickHandler
import callback.ClickListener2
import app.solver.MultiListener as DialogListener2
import app.diamond.GameType
import app.flappy.FlappyViewModel
import mode.PlayTypeEnum
import app.ranking.RankFragment
import app.support.DrawableUtils
import app.ui.DialogHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalbevan.giaibai.BR
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity
import com.jalbevan.giaibai.view.games.game.flappy.play.PlayFlappyGameActivity
import com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity

/**
 * Bit layout of mDirtyFlags: 1 titleText, 2 userLiveData, 4 ticketCount, 8 allTimeScore, 16
 * loggedIn, 32 todayScore, 64 view model replaced, 128 full invalidation. Higher bits are only
 * ever set on the local copy inside executeBindings, to record which branch a value took.
 */
class FlappyGameBinding : SectionListBinding, ClickHandler {

    /**
     * Each listener carries a fixed id from 1 to 6, and onClick switches on that id, so the id
     * given at construction decides which action a view triggers.
     */
    val mCallback2: ClickListener2
    val mCallback6: ClickListener2
    val mCallback3: ClickListener2
    val mCallback4: ClickListener2
    val mCallback1: ClickListener2
    val mCallback5: ClickListener2
    /**
     * Starts with every bit set; the constructor's invalidateAll call then narrows it to bit 128
     * before any binding pass runs.
     */
    var mDirtyFlags = -1L

    val tvDiamondCount: TextView
    val layoutPlayButton: LinearLayout
    val layoutShopButton: LinearLayout
    val layoutRankButton: LinearLayout
    val tvBirdName: TextView
    val tvBirdPrice: TextView
    val layoutBirdPrice: LinearLayout
    val tvBestScore: TextView
    val tvTotalScore: TextView
    val tvHistory: AppCompatTextView

    /**
     * mapBindings collects 18 views into an array, using layout tags and the ids in sViewsWithIds;
     * the private constructor relies on those fixed array indices.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 18, null, sViewsWithIds))

    /**
     * Index positions must match what mapBindings produced: 9, 1, 16, 17, 7 and 11 go to the base
     * class, and the rest are stored here.
     */
    private constructor(root: View, bindings: Array<Any?>) : super(null, root,
            bindings[9] as AppCompatTextView,
            bindings[1] as LinearLayout,
            bindings[16] as RecyclerView,
            bindings[17] as RecyclerView,
            bindings[7] as ShimmerFrameLayout,
            bindings[11] as ShimmerFrameLayout) {
        val topLayout = bindings[15] as AppCompatImageView
        this.titleView.setTag(null)
        this.container.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.tvDiamondCount = bindings[10] as TextView
        this.tvDiamondCount.setTag(null)
        this.layoutPlayButton = bindings[12] as LinearLayout
        this.layoutPlayButton.setTag(null)
        this.layoutShopButton = bindings[13] as LinearLayout
        this.layoutShopButton.setTag(null)
        this.layoutRankButton = bindings[14] as LinearLayout
        this.layoutRankButton.setTag(null)
        this.tvBirdName = bindings[2] as TextView
        this.tvBirdName.setTag(null)
        this.tvBirdPrice = bindings[3] as TextView
        this.tvBirdPrice.setTag(null)
        this.layoutBirdPrice = bindings[4] as LinearLayout
        this.layoutBirdPrice.setTag(null)
        this.tvBestScore = bindings[5] as TextView
        this.tvBestScore.setTag(null)
        this.tvTotalScore = bindings[6] as TextView
        this.tvTotalScore.setTag(null)
        this.tvHistory = bindings[8] as AppCompatTextView
        this.tvHistory.setTag(null)
        this.firstShimmer.setTag(null)
        this.secondShimmer.setTag(null)
        // Clearing the tags and tagging the root must come before the first bind, so the views no
        // longer carry the layout tags used for mapping.
        setRootTag(root)
        this.mCallback2 = ClickListener2(this, 2)
        this.mCallback6 = ClickListener2(this, 6)
        this.mCallback3 = ClickListener2(this, 3)
        this.mCallback4 = ClickListener2(this, 4)
        this.mCallback1 = ClickListener2(this, 1)
        this.mCallback5 = ClickListener2(this, 5)
        // Sets the full-invalidation bit and schedules the first executeBindings, which attaches
        // the click listeners.
        invalidateAll()
    }

    /**
     * Reports pending work whenever any dirty bit is still set, including the leftover bits of a
     * pass that has not run yet.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces all flags with bit 128 alone. Every mask tested in executeBindings includes 128, so
     * this forces every value to be recomputed and every listener to be attached.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * localFieldId is the id passed to updateRegistration in executeBindings: 0 titleText, 1
     * userLiveData, 2 ticketCount, 3 allTimeScore, 4 loggedIn, 5 todayScore. Only a BR._all change
     * marks a bit dirty; any other fieldId returns false and triggers no rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                obj as ObservableField<*>?
                return onChangeViewModelBird(fieldId)
            }
            1 -> {
                obj as LiveData<*>?
                return onChangeViewModelDiamond(fieldId)
            }
            2 -> {
                obj as ObservableInt?
                return onChangeViewModelScore(fieldId)
            }
            3 -> {
                obj as ObservableInt?
                return onChangeViewModelPlayCount(fieldId)
            }
            4 -> {
                obj as ObservableField<*>?
                return onChangeViewModelLoading(fieldId)
            }
            5 -> {
                obj as ObservableInt?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 32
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
     * Marks bit 1, which executeBindings tests through mask 193 (1 + 64 + 128) to refresh
     * titleText.
     */
    fun onChangeViewModelBird(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Bit 2 is tested through mask 194 to refresh the user's diamond text.
     */
    fun onChangeViewModelDiamond(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Bit 4 is tested through masks 196 and 212, so a ticket change refreshes both the ticket text
     * and the background drawable.
     */
    fun onChangeViewModelScore(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4
            }
            return true
        }
        return false
    }

    /**
     * Bit 8 is the bit executeBindings pairs with allTimeScore (mask 200), so this handler drives
     * the total-score text.
     */
    fun onChangeViewModelPlayCount(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8
            }
            return true
        }
        return false
    }

    /**
     * Bit 16 is tested through masks 208 and 212, so a login change touches both visibilities and
     * the drawable.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 16
            }
            return true
        }
        return false
    }

    /**
     * Setting bit 64 makes every mask in executeBindings match, so a new view model re-reads all
     * its observables and re-registers them. Property id 47 is the same id setVariable accepts.
     */
    override fun setSectionViewModel(variable: FlappyViewModel?) {
        this.sectionViewModel = variable
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 64
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    /**
     * The reads and the writes to views are gated by the same masks, so a view is only written
     * when a value it depends on was recomputed in this pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and zeroing the flags under one lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val sectionViewModel = this.sectionViewModel
        var drawable: Drawable? = null
        var text: String?
        var titleVisibility: Int
        var name: String?
        var ticketCountField: ObservableInt?
        var ticketCount: Int
        var ticketCountText: String?
        var allScore: Int
        var isTop0: Boolean
        var isPlay: Boolean
        var visibility: Int
        var todayScore: Int
        var isTodayTop0: Boolean
        // Mask 255 covers bits 1 to 128. visibility defaults to GONE here and is raised to VISIBLE
        // only by the login branch below.
        if ((dirtyFlags and 255) != 0L) {
            visibility = View.GONE
            if ((dirtyFlags and 193) != 0L) {
                // updateRegistration rebinds local id 0 to the current observable, or drops it
                // when the view model is null, so later changes reach onFieldChange.
                val it = sectionViewModel?.titleText
                updateRegistration(0, it)
                text = it?.get()
                // A null title counts as not empty, so it keeps tvBirdPrice visible. A title with
                // zero characters hides it.
                val isEmptyTitle = text?.isEmpty() ?: false
                if ((dirtyFlags and 193) != 0L) {
                    dirtyFlags = if (isEmptyTitle) dirtyFlags or 524288 else dirtyFlags or 262144
                }
                titleVisibility = if (isEmptyTitle) View.GONE else View.VISIBLE
            } else {
                text = null
                titleVisibility = View.VISIBLE
            }
            if ((dirtyFlags and 194) != 0L) {
                val it2 = sectionViewModel?.userLiveData
                updateLiveDataRegistration(1, it2)
                val userModel: UserModel? = it2?.value
                val diamond = userModel?.diamond ?: 0
                // With no user or a null diamond the value 0 is formatted. The result goes to
                // tvBirdName.
                name = this.tvBirdName.resources.getString(2131951847, diamond)
            } else {
                name = null
            }
            if ((dirtyFlags and 196) != 0L) {
                ticketCountField = sectionViewModel?.ticketCount
                updateRegistration(2, ticketCountField)
                // A missing view model or field gives 0, so a ticket count of 0 is formatted into
                // tvBestScore's text.
                ticketCount = ticketCountField?.get() ?: 0
                ticketCountText = this.tvBestScore.resources.getString(2131951847, ticketCount)
            } else {
                ticketCountText = null
                ticketCountField = null
                ticketCount = 0
            }
            if ((dirtyFlags and 200) != 0L) {
                val it4 = sectionViewModel?.allTimeScore
                updateRegistration(3, it4)
                // For example, an allTimeScore of 12 gives isTop0 true and sets bit 32768, which
                // later formats 12. A score of -1 sets bit 16384 instead, and the text becomes
                // "--".
                allScore = it4?.get() ?: 0
                isTop0 = allScore >= 0
                if ((dirtyFlags and 200) != 0L) {
                    dirtyFlags = if (isTop0) dirtyFlags or 32768 else dirtyFlags or 16384
                }
            } else {
                allScore = 0
                isTop0 = false
            }
            if ((dirtyFlags and 212) != 0L) {
                val it5 = sectionViewModel?.loggedIn
                updateRegistration(4, it5)
                // safeUnbox turns a null Boolean into false, so a missing loggedIn field counts as
                // logged out.
                val loggedIn = ViewDataBinding.safeUnbox(it5?.get())
                if ((dirtyFlags and 208) != 0L) {
                    dirtyFlags = if (loggedIn) dirtyFlags or 512 else dirtyFlags or 256
                }
                // isPlay mirrors the login state. Its bit 131072 is what lets the ticket check
                // below run at all.
                isPlay = loggedIn
                if ((dirtyFlags and 212) != 0L) {
                    dirtyFlags = if (isPlay) dirtyFlags or 131072 else dirtyFlags or 65536
                }
                // If only the ticket count changed (bit 4, not 208), visibility is set to VISIBLE,
                // but that value is never written because the visibility write below is gated by
                // mask 208.
                if ((dirtyFlags and 208) == 0L || loggedIn) {
                    visibility = View.VISIBLE
                }
            } else {
                isPlay = false
                visibility = View.VISIBLE
            }
            if ((dirtyFlags and 224) != 0L) {
                val it6 = sectionViewModel?.todayScore
                updateRegistration(5, it6)
                todayScore = it6?.get() ?: 0
                isTodayTop0 = todayScore >= 0
                if ((dirtyFlags and 224) != 0L) {
                    dirtyFlags = if (isTodayTop0) dirtyFlags or 8192 else dirtyFlags or 4096
                }
            } else {
                todayScore = 0
                isTodayTop0 = false
            }
        } else {
            text = null
            ticketCountText = null
            name = null
            ticketCountField = null
            allScore = 0
            visibility = 0
            todayScore = 0
            isTodayTop0 = false
            titleVisibility = 0
            isTop0 = false
            ticketCount = 0
            isPlay = false
        }
        // True only when the user is logged in and has more than 0 tickets. The field's own value
        // wins, and the earlier ticketCount is used only when the field is null.
        var hasTicket = false
        if ((dirtyFlags and 131072) != 0L) {
            if (sectionViewModel != null) {
                ticketCountField = sectionViewModel.ticketCount
            }
            updateRegistration(2, ticketCountField)
            hasTicket = (ticketCountField?.get() ?: ticketCount) > 0
        }
        // Formatted only when todayScore is 0 or more. With todayScore 5 the text uses 5; with -2
        // it stays null here and is replaced by "--" below.
        var todayScoreText = if ((dirtyFlags and 8192) != 0L) {
            this.tvDiamondCount.resources.getString(2131951847, todayScore)
        } else {
            null
        }
        var totalScoreText = if ((dirtyFlags and 32768) != 0L) {
            this.tvTotalScore.resources.getString(2131951847, allScore)
        } else {
            null
        }
        // Negative scores are shown as a placeholder.
        if ((dirtyFlags and 224) != 0L) {
            if (!isTodayTop0) {
                todayScoreText = "--"
            }
        } else {
            todayScoreText = null
        }
        // Same placeholder rule for the all-time score: a negative value shows "--", and with bit
        // 200 clear the text stays null and is not written.
        if ((dirtyFlags and 200) != 0L) {
            if (!isTop0) {
                totalScoreText = "--"
            }
        } else {
            totalScoreText = null
        }
        // Mask 212 covers ticket, login, view model and full invalidation. Logged out forces
        // hasTicket false even if a ticket count is stored.
        val playFlags = dirtyFlags and 212
        if (playFlags != 0L) {
            if (!isPlay) {
                hasTicket = false
            }
            if (playFlags != 0L) {
                dirtyFlags = if (hasTicket) dirtyFlags or 2048 else dirtyFlags or 1024
            }
            // One of two drawables is chosen for titleView. For example, logged in with 3 tickets
            // picks the first, and logged in with 0 tickets or logged out picks the second.
            drawable = DrawableUtils.getDrawable(this.titleView.context, if (hasTicket) 2131231300 else 2131231311)
        }
        if ((dirtyFlags and 212) != 0L) {
            this.titleView.background = drawable
        }
        // Bit 128 is set only by invalidateAll(), so the listeners are attached on the first pass.
        if ((dirtyFlags and 128) != 0L) {
            this.titleView.setOnClickListener(this.mCallback3)
            this.container.setOnClickListener(this.mCallback1)
            this.layoutPlayButton.setOnClickListener(this.mCallback4)
            this.layoutShopButton.setOnClickListener(this.mCallback5)
            this.layoutRankButton.setOnClickListener(this.mCallback6)
            this.tvHistory.setOnClickListener(this.mCallback2)
        }
        if ((dirtyFlags and 224) != 0L) {
            // tvDiamondCount shows today's score text or "--".
            BindingAdapters.setText(this.tvDiamondCount, todayScoreText)
        }
        if ((dirtyFlags and 194) != 0L) {
            BindingAdapters.setText(this.tvBirdName, name)
        }
        // tvBirdName and layoutBirdPrice share the login-driven visibility: GONE when logged out,
        // VISIBLE when logged in.
        if ((dirtyFlags and 208) != 0L) {
            this.tvBirdName.visibility = visibility
            this.layoutBirdPrice.visibility = visibility
        }
        // tvBirdPrice shows the title text and is hidden when that title is empty.
        if ((dirtyFlags and 193) != 0L) {
            this.tvBirdPrice.visibility = titleVisibility
            BindingAdapters.setText(this.tvBirdPrice, text)
        }
        if ((dirtyFlags and 196) != 0L) {
            BindingAdapters.setText(this.tvBestScore, ticketCountText)
        }
        if ((dirtyFlags and 200) != 0L) {
            BindingAdapters.setText(this.tvTotalScore, totalScoreText)
        }
    }

    /**
     * sourceId is the id given to each ClickListener2. Every branch does nothing when no view
     * model is set, and each casts the view model's view to FlappyGameActivity.
     */
    override fun onClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            // Id 1 is attached to container.
            1 -> {
                val sectionViewModel = this.sectionViewModel
                if (sectionViewModel != null) {
                    (sectionViewModel.view as FlappyGameActivity).openDiamondOrLogin()
                }
                return
            }
            // Id 2 is attached to tvHistory. It starts a practice run with the adapter's selected
            // item, or shows an error if no item is selected; the result returns under request
            // code 101.
            2 -> {
                val sectionViewModel2 = this.sectionViewModel
                if (sectionViewModel2 != null) {
                    val activity = sectionViewModel2.view as FlappyGameActivity
                    val bird = activity.gameItemAdapter.selectedItem as GameItemModel?
                    if (bird == null) {
                        val string = activity.getString(2131951994)
                        DialogHelper.showErrorMessage(activity, string)
                        return
                    } else {
                        val intent = Intent(activity, PlayFlappyGameActivity::class.java)
                        intent.putExtra("bird", bird)
                        intent.putExtra("play_type", PlayTypeEnum.PRACTICE)
                        activity.startActivityForResult(intent, 101)
                        return
                    }
                }
                return
            }
            // Id 3 is attached to titleView. It only acts when loggedIn is true: with at least 1
            // ticket it asks for confirmation through listener code 12, and with 0 tickets it
            // shows an error. When logged out it does nothing.
            3 -> {
                val sectionViewModel3 = this.sectionViewModel
                if (sectionViewModel3 != null) {
                    val flappyGameActivity = sectionViewModel3.view as FlappyGameActivity
                    if (flappyGameActivity.viewModel.loggedIn.get() == true) {
                        if (flappyGameActivity.viewModel.ticketCount.get() > 0) {
                            DialogHelper.showConfirm(flappyGameActivity, "Chơi thật sẽ được tính điểm và mỗi lần chơi sẽ mất 1 vé.", DialogListener2(flappyGameActivity, 12))
                            return
                        }
                        val string2 = flappyGameActivity.getString(2131951739)
                        DialogHelper.showErrorMessage(flappyGameActivity, string2)
                    }
                }
                return
            }
            // Id 4 is attached to layoutPlayButton. It opens a RankFragment whose arguments carry
            // GameType.FLAPPY under the key "type".
            4 -> {
                val sectionViewModel4 = this.sectionViewModel
                if (sectionViewModel4 != null) {
                    val activity = sectionViewModel4.view as FlappyGameActivity
                    val type = GameType.FLAPPY
                    val dialog = RankFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("type", type)
                    dialog.arguments = bundle
                    dialog.show(activity.supportFragmentManager, "")
                }
                return
            }
            // Id 5 is attached to layoutShopButton and runs the same action as id 1.
            5 -> {
                val sectionViewModel5 = this.sectionViewModel
                if (sectionViewModel5 != null) {
                    (sectionViewModel5.view as FlappyGameActivity).openDiamondOrLogin()
                }
                return
            }
            // Id 6 is attached to layoutRankButton. It sends a logged-in user to the history
            // screen and anyone else to the login screen.
            6 -> {
                val sectionViewModel6 = this.sectionViewModel
                if (sectionViewModel6 != null) {
                    val activity = sectionViewModel6.view as FlappyGameActivity
                    if (activity.viewModel.loggedIn.get() == true) {
                        val intent2 = Intent(activity, ActivityHistoryActivity::class.java)
                        activity.startActivity(intent2)
                    } else {
                        val intent3 = Intent(activity, LoginActivity::class.java)
                        activity.startActivity(intent3)
                    }
                }
                return
            }
            else -> return
        }
    }

    companion object {
        /**
         * Maps view ids to the mapBindings array slots 15, 16 and 17, for views reached by id
         * rather than by a binding tag.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131362270, 15)
            sViewsWithIds.put(R.id.tvBesttv, 16)
            sViewsWithIds.put(R.id.tvTotal, 17)
        }
    }

    /**
     * Only variable id 47 is accepted. Any other id returns false so the caller knows this binding
     * ignored it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 47) return false
        setSectionViewModel(variable as FlappyViewModel?)
        return true
    }
}
