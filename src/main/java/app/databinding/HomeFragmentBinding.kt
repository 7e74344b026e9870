/*
 * Binds a ScanViewModel to the home screen's views and sends their clicks and pull-to-refresh back
 * through the model's fragment. Five observable sources (user, visible, title, list, refreshing)
 * are registered in slots 0–4, and each change callback sets one bit in dirtyFlags. setModel sets
 * 0x20 and invalidateAll sets 0x40. executeBindings takes and clears those bits under the lock,
 * re-reads only the sources whose bits are set, and writes the matching views. Click listeners are
 * attached on the 0x40 pass and carry an id that onClick switches on to open dialogs or start
 * activities.
 */
package app.databinding

import app.adapters.BindingAdapters
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.ScanViewModel
import app.support.DrawableUtils
import app.support.loadImage
import app.util.CompositeHelper
import callback.ClickHandler
import callback.ClickListener2
import app.callback.RefreshHandler
import com.daimajia.slider.library.SliderLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.nex3z.notificationbadge.NotificationBadge
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import com.jalbevan.giaibai.view.notification.NotificationActivity
import com.jalbevan.giaibai.view.solver.history.HistoryActivity
import com.jalbevan.giaibai.view.solver.suggest.SuggestActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import com.skydoves.progressview.ProgressView
import app.util.CompositeHelper as DialogCallback
import dialog.CategoryDialogFragment
import filter.FilterDialogFragment

/**
 * The os array comes from mapBindings and holds 32 slots. Indexes 14–31 are filled through
 * sViewsWithIds, and each cast to the superclass must line up with the slot that holds that view.
 */
class HomeFragmentBinding private constructor(
    view: View,
    os: Array<Any?>
) : HomeScreenBinding(
    null,
    view,
    os[24] as AdView?,
    os[23] as LinearLayout?,
    os[14] as AppBarLayout?,
    os[21] as NotificationBadge?,
    os[3] as FrameLayout?,
    os[16] as LinearLayout?,
    os[4] as FrameLayout?,
    os[27] as FrameLayout?,
    os[20] as View?,
    os[31] as FrameLayout?,
    os[1] as LinearLayout?,
    os[29] as FrameLayout?,
    os[22] as NestedScrollView?,
    os[17] as ProgressView?,
    os[12] as RecyclerView?,
    os[28] as RecyclerView?,
    os[30] as RecyclerView?,
    os[8] as ShimmerFrameLayout?,
    os[10] as ShimmerFrameLayout?,
    os[26] as SliderLayout?,
    os[15] as Toolbar?,
    os[2] as AppCompatTextView?,
    os[18] as TextView?,
    os[13] as TextView?,
    os[11] as TextView?,
    os[9] as TextView?,
    os[19] as AppCompatTextView?
), ClickHandler, RefreshHandler  {

    // Bits: 0x1 user, 0x2 visible, 0x4 title, 0x8 list, 0x10 refreshing, 0x20 model, 0x40 full rebind
    public var dirtyFlags: Long = -1

    /**
     * These views are read here from os indexes 5, 6 and 7 because they are needed for listeners
     * and binding but are not passed to the superclass.
     */
    val avatarImage: AppCompatImageView
    val notificationIcon: ImageView
    val refreshLayout: SwipeRefreshLayout

    /**
     * Each listener carries the id that onClick switches on: 1 menu, 2 filter, 3 avatar, 4
     * notification, 6 suggest, 7 history. Id 5 goes to the refresh holder, so onClick has no
     * branch for it.
     */
    val onMenuClickListener: ClickListener2
    val onNotificationClickListener: ClickListener2
    val onFilterClickListener: ClickListener2
    val onRefreshListener: ListenerHolder
    val onAvatarClickListener: ClickListener2
    val onSuggestClickListener: ClickListener2
    val onHistoryClickListener: ClickListener2

    /**
     * These fields must be assigned before invalidateAll runs at the end, because the first
     * binding pass attaches these listeners to these views.
     */
    init {
        topFrame.tag = null
        sectionTwo.tag = null
        sectionFive.tag = null
        (os[0] as CoordinatorLayout).tag = null
        avatarImage = os[5] as AppCompatImageView
        avatarImage.tag = null
        notificationIcon = os[6] as ImageView
        notificationIcon.tag = null
        refreshLayout = os[7] as SwipeRefreshLayout
        refreshLayout.tag = null
        listOne.tag = null
        shimmerOne.tag = null
        shimmerTwo.tag = null
        titleText.tag = null
        textTwo.tag = null
        textThree.tag = null
        textFour.tag = null
        // Attaches this binding to the root view once the tags of the views it uses have been
        // cleared.
        setRootTag(view)
        onMenuClickListener = ClickListener2(this, 1)
        onNotificationClickListener = ClickListener2(this, 4)
        onFilterClickListener = ClickListener2(this, 2)
        onRefreshListener = ListenerHolder(this, 5)
        onAvatarClickListener = ClickListener2(this, 3)
        onSuggestClickListener = ClickListener2(this, 6)
        onHistoryClickListener = ClickListener2(this, 7)
        // Replaces the initial -1 with 0x40 and schedules the first pass. That pass attaches every
        // listener and evaluates every block, because 0x40 is inside each mask.
        invalidateAll()
    }

    /**
     * Lets mapBindings find the views: 32 slots, with sViewsWithIds mapping view ids to slots
     * 14–31.
     */
    constructor(view: View) : this(
        view, mapBindings(null, view, 32, null, sViewsWithIds))

    override fun executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that arrives while the views
        // are being written then sets fresh bits for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val model = this.model
        var topVisibility = 0
        var emptyVisibility = 0
        var refreshing = false
        var title: String? = null
        var avatarBackground: Drawable? = null
        var userAvatarLink: String? = null
        var listVisibility = 0
        // 0x7f covers all seven bits, so a pass with no bits set writes nothing. After setModel
        // the flags are 0x20, and every read block runs because each mask includes 0x20.
        if ((dirtyFlags and 0x7fL) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                // Calling this on every pass moves slot 0 to the current model's user, so a
                // replaced model stops driving this binding.
                val user = model?.user
                // Binds observer slot 0 to this LiveData. Later changes come back through onFieldChange() with
                // localFieldId 0 and set bit 0x1.
                updateLiveDataRegistration(0, user)
                val userModel: UserModel? = user?.value
                var type: UserTypeEnum? = null
                if (userModel != null) {
                    type = userModel.type
                    userAvatarLink = userModel.avatarLink
                }
                // A null model, null user or null type all count as not VIP and get the second
                // drawable.
                val isVip = type == UserTypeEnum.VIP
                if ((dirtyFlags and 0x61L) != 0L) {
                    if (isVip) {
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                avatarBackground = DrawableUtils.getDrawable(
                    avatarImage.context,
                    if (isVip) 2131231337 else 2131231329)
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                val visible = model?.visible
                updateRegistration(1, visible)
                // safeUnbox turns a null Boolean into false, so a missing model or field hides the
                // top frame.
                val isVisible = safeUnbox(visible?.get())
                if ((dirtyFlags and 0x62L) != 0L) {
                    if (isVisible) {
                        dirtyFlags = dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                }
                topVisibility = if (isVisible) View.VISIBLE else View.GONE
            }
            // Only a title change (0x4) or a model or full rebind reaches this block. A title
            // change alone sets flags to 0x4, so only this block and the bindText write at the end
            // run.
            if ((dirtyFlags and 0x64L) != 0L) {
                val titleField = model?.title
                updateRegistration(2, titleField)
                title = titleField?.get()
            }
            // Here the list counts as empty when it is null or has size 0. For example, with 0
            // items textTwo becomes VISIBLE while listOne and textThree become GONE, and with 3
            // items the result is reversed.
            if ((dirtyFlags and 0x68L) != 0L) {
                val list = model?.list
                updateLiveDataRegistration(3, list)

                val items = list?.value
                val size = items?.size ?: 0
                val displayListIsNotEmpty = size > 0
                if ((dirtyFlags and 0x68L) != 0L) {
                    if (displayListIsNotEmpty) {
                        dirtyFlags = dirtyFlags or 0x4100L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2080L
                    }
                }
                emptyVisibility = if (displayListIsNotEmpty) View.GONE else View.VISIBLE
                listVisibility = if (displayListIsNotEmpty) View.VISIBLE else View.GONE
            }
            // Slot 4 is handled inline in onFieldChange, not through a helper, but it still sets
            // only 0x10.
            if ((dirtyFlags and 0x70L) != 0L) {
                val refreshingField = model?.refreshing
                updateRegistration(4, refreshingField)
                refreshing = safeUnbox(refreshingField?.get())
            }
        }
        // Each write block repeats the mask of its read block, so a view is written only when its
        // local value was computed in this pass. Otherwise it would receive the default 0, false
        // or null.
        if ((dirtyFlags and 0x62L) != 0L) {
            topFrame.visibility = topVisibility
        }
        // Listeners are set only when 0x40 is present: on the first pass and after any
        // invalidateAll. Data changes never re-attach them.
        if ((dirtyFlags and 0x40L) != 0L) {
            sectionTwo.setOnClickListener(onFilterClickListener)
            sectionFive.setOnClickListener(onMenuClickListener)
            avatarImage.setOnClickListener(onAvatarClickListener)
            notificationIcon.setOnClickListener(onNotificationClickListener)
            refreshLayout.setOnRefreshListener(onRefreshListener)
            textThree.setOnClickListener(onHistoryClickListener)
            textFour.setOnClickListener(onSuggestClickListener)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            avatarImage.background = avatarBackground
            loadImage(avatarImage, userAvatarLink)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            refreshLayout.isRefreshing = refreshing
        }
        // textThree uses the list's visibility, so the history link is hidden while the list is
        // empty.
        if ((dirtyFlags and 0x68L) != 0L) {
            listOne.visibility = listVisibility
            textTwo.visibility = emptyVisibility
            textThree.visibility = listVisibility
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            BindingAdapters.bindText(titleText, title)
        }
    }

    /**
     * This is true from construction until a pass has cleared the flags, and true again after any
     * callback, setModel or invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    /**
     * This assigns rather than ORs. That is enough because 0x40 falls inside every mask checked in
     * executeBindings.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Only
     * fieldId 0 marks a slot dirty. Returning true tells the base binding that a rebind is needed,
     * and any other id or slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                observable as LiveData<*>?
                return onUserChanged(fieldId)
            }
            1 -> {
                observable as ObservableField<*>?
                return onVisibleChanged(fieldId)
            }
            2 -> {
                observable as ObservableField<*>?
                return onTitleChanged(fieldId)
            }
            3 -> {
                observable as LiveData<*>?
                return onListChanged(fieldId)
            }
            4 -> {
                observable as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Every branch does nothing when no model is set. Id 5 and unknown ids fall through silently.
     */
    override fun onClick(sourceId: Int, view: View?) {
        when (sourceId) {
            1 -> {
                val model = model
                // The menu uses the nullable activity, so a fragment with no activity shows
                // nothing here. The other branches use requireActivity or requireContext, which
                // throw in that case.
                if (model != null) {
                    val activity = model.view.activity
                    if (activity != null) {
                        CategoryDialogFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean("isCancelable", true)
                            }
                            listener = CompositeHelper(16)
                        }.show(activity.supportFragmentManager, "")
                    }
                }
            }
            2 -> {
                val model = model
                if (model != null) {
                    val fragment = model.view
                    // The filter dialog is shown on the fragment's child manager, while the
                    // category dialog uses the activity's manager.
                    FilterDialogFragment(DialogCallback(16))
                        .show(fragment.childFragmentManager, "")
                }
            }
            3 -> {
                val model = model
                if (model != null) {
                    val fragment = model.view
                    val context: Context = fragment.requireActivity()
                    val viewModel = fragment.viewModel
                    val isLoggedIn = viewModel.isLoggedIn.get()
                    val user = viewModel.user.value
                    // A null isLoggedIn value counts as not logged in, so the profile opens only
                    // when the flag is exactly true and a user value exists. The user is passed
                    // under "KEY_USER".
                    if (isLoggedIn == true && user != null) {
                        val intent = Intent(context, ProfileActivity::class.java)
                        intent.putExtra("KEY_USER", user)
                        context.startActivity(intent)
                    } else {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
            }
            4 -> {
                val model = model
                if (model != null) {
                    val context: Context = model.view.requireContext()
                    context.startActivity(Intent(context, NotificationActivity::class.java))
                }
            }
            6 -> {
                val model = model
                if (model != null) {
                    val context: Context = model.view.requireActivity()
                    context.startActivity(Intent(context, SuggestActivity::class.java))
                }
            }
            7 -> {
                val model = model
                if (model != null) {
                    val context: Context = model.view.requireActivity()
                    context.startActivity(Intent(context, HistoryActivity::class.java))
                }
            }
        }
    }

    /**
     * Called through the refresh holder with id 5. The refreshing flag is set before the query,
     * and the reload is done by the fragment's loadData.
     */
    override fun onRefresh() {
        val model = model
        if (model != null) {
            val fragment = model.view
            fragment.viewModel.refreshing.set(true)
            fragment.loadData(fragment.viewModel.repository().query())
        }
    }

    /**
     * OR-ing 0x20 keeps any bits already pending, so one pass covers both the new model and
     * earlier changes.
     */
    override fun setModel(model: ScanViewModel?) {
        this.model = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        // Variable id 47 is the same id that setVariable accepts.
        notifyPropertyChanged(47)
        requestRebind()
    }

    /** Variable 47 is the model. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other id returns false and leaves the model unchanged, which tells the caller this
        // binding does not hold that variable.
        if (variableId != 47) return false
        setModel(variable as ScanViewModel?)
        return true
    }

    /**
     * Called from onFieldChange for slot 0. The parameter is the observable's fieldId, despite its
     * name, and only 0 sets bit 0x1.
     */
    fun onUserChanged(localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    fun onVisibleChanged(localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    fun onTitleChanged(localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    fun onListChanged(localFieldId: Int): Boolean {
        if (localFieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Keys are view ids and values are slots in the mapBindings array. Each slot here must
         * match the cast at the same index in the constructor.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131361946, 14)
            sViewsWithIds.put(2131362741, 15)
            sViewsWithIds.put(2131362225, 16)
            sViewsWithIds.put(2131362489, 17)
            sViewsWithIds.put(2131362763, 18)
            sViewsWithIds.put(2131362781, 19)
            sViewsWithIds.put(2131362324, 20)
            sViewsWithIds.put(2131361981, 21)
            sViewsWithIds.put(2131362431, 22)
            sViewsWithIds.put(2131361882, 23)
            sViewsWithIds.put(2131361881, 24)
            sViewsWithIds.put(2131362028, 25)
            sViewsWithIds.put(2131362635, 26)
            sViewsWithIds.put(2131362294, 27)
            sViewsWithIds.put(2131362554, 28)
            sViewsWithIds.put(2131362344, 29)
            sViewsWithIds.put(2131362555, 30)
            sViewsWithIds.put(2131362340, 31)
        }
    }
}
