/*
 * Binds a user home layout to an AdViewModel and turns taps on its views into actions on the
 * model's fragment. The constructor takes the views from the flat array that
 * ViewDataBinding.mapBindings builds, creates one click or refresh listener per action, and marks
 * everything dirty. The user LiveData and the diamond, promotion code, login and refreshing
 * observables each report changes through onFieldChange, which sets one bit in mDirtyFlags, and
 * setModel sets another. executeBindings later takes and clears those bits under the object's lock
 * and updates only the views whose inputs changed. Clicks come back to onClick as a small integer
 * id, and swipe-to-refresh comes back to onRefresh.
 */
package app.databinding

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import androidx.databinding.ViewDataBinding
import app.ban.BanFragment
import callback.ClickHandler
import callback.ClickListener2
import app.callback.RefreshHandler
import app.ui.DialogHelper
import app.invite.InviteFragment
import ranking.RankFragment
import app.support.DrawableUtils
import app.support.loadImage
import app.adapters.BindingAdapters
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import promocode.PromoCodeDialog

/**
 * Implementing ClickHandler and RefreshHandler lets the ClickListener2 and RefreshListener objects
 * built with `this` send their events back to onClick and onRefresh.
 */
class FragmentUserHomeBinding : ShimmerListBinding, ClickHandler, RefreshHandler {
    /**
     * Bit map: 0x1 user, 0x2 diamond, 0x4 promotion code, 0x8 login flag, 0x10 refreshing flag,
     * 0x20 model variable, 0x40 full rebind. 0x80/0x100, 0x200/0x400 and 0x800/0x1000 record which
     * branch executeBindings took. The -1 start value is replaced by 0x40 when the constructor
     * calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val binding2: androidx.appcompat.widget.AppCompatImageView
    val inviteTime4: android.widget.TextView
    val mboundView12: android.widget.LinearLayout
    val binding13: android.widget.LinearLayout
    val mboundView14: android.widget.LinearLayout
    val mboundView15: android.widget.LinearLayout
    val mboundView17: android.widget.LinearLayout
    val mboundView3: android.widget.TextView
    val mboundView6: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    val mboundView7: android.widget.LinearLayout
    val mboundView8: android.widget.TextView
    /**
     * Each listener carries the id that onClick switches on, passed as the second constructor
     * argument. The number in the field name does not match that id; for example mCallback135
     * carries id 5.
     */
    val mCallback135: ClickListener2
    val mCallback121: ClickListener2
    val mCallback136: ClickListener2
    val mCallback122: ClickListener2
    val mCallback137: ClickListener2
    val mCallback123: ClickListener2
    val mCallback138: ClickListener2
    val mCallback124: ClickListener2
    val mCallback139: ClickListener2
    val mCallback125: RefreshListener
    val mCallback128: ClickListener2

    /**
     * mapBindings walks the view tree and fills 22 slots. Tagged views go into their binding
     * index, and the ids listed in sViewsWithIds go into slots 18 to 21.
     */
    constructor(view: android.view.View) : this(
        view,
        ViewDataBinding.mapBindings(null, 
            view,
            22,
            null,
            sViewsWithIds
        )
    )

    /**
     * The casts tie this class to one exact layout; a view of another type in any slot throws
     * ClassCastException here.
     */
    private constructor(view: android.view.View, bindings: Array<Any?>) : super(
        null,
        view,
        bindings[11] as android.widget.TextView,
        bindings[2] as android.widget.LinearLayout,
        bindings[4] as android.widget.ImageView,
        bindings[12] as android.widget.LinearLayout,
        bindings[20] as androidx.recyclerview.widget.RecyclerView,
        bindings[9] as com.facebook.shimmer.ShimmerFrameLayout,
        bindings[6] as android.widget.TextView
    ) {
        // The binding tags that mapBindings used to find each view are cleared once the view has
        // been captured.
        titleText.setTag(null)
        container.setTag(null)
        icon.setTag(null)
        footer.setTag(null)
        (bindings[0] as androidx.coordinatorlayout.widget.CoordinatorLayout)
            .setTag(null)
        this.binding2 = bindings[1] as androidx.appcompat.widget.AppCompatImageView
        this.binding2.tag = null
        this.inviteTime4 = bindings[10] as android.widget.TextView
        this.inviteTime4.tag = null
        this.mboundView12 = bindings[13] as android.widget.LinearLayout
        this.mboundView12.tag = null
        this.binding13 = bindings[14] as android.widget.LinearLayout
        this.binding13.tag = null
        this.mboundView14 = bindings[15] as android.widget.LinearLayout
        this.mboundView14.tag = null
        this.mboundView15 = bindings[16] as android.widget.LinearLayout
        this.mboundView15.tag = null
        this.mboundView17 = bindings[17] as android.widget.LinearLayout
        this.mboundView17.tag = null
        this.mboundView3 = bindings[3] as android.widget.TextView
        this.mboundView3.tag = null
        this.mboundView6 = bindings[5] as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
        this.mboundView6.tag = null
        this.mboundView7 = bindings[7] as android.widget.LinearLayout
        this.mboundView7.tag = null
        this.mboundView8 = bindings[8] as android.widget.TextView
        this.mboundView8.tag = null
        shimmer.setTag(null)
        emptyText.setTag(null)

        // Stores this binding on the root view, so ViewDataBinding lookups by view can find it.
        setRootTag(view)
        // listeners
        mCallback135 = ClickListener2(this, 5)
        // Ids 1 to 11 except 4 are click actions. In executeBindings each listener is attached to
        // a single view under the 0x40 bit.
        this.mCallback121 = ClickListener2(this, 1)
        mCallback136 = ClickListener2(this, 9)
        mCallback122 = ClickListener2(this, 6)
        mCallback137 = ClickListener2(this, 2)
        mCallback123 = ClickListener2(this, 10)
        mCallback138 = ClickListener2(this, 3)
        mCallback124 = ClickListener2(this, 11)
        mCallback139 = ClickListener2(this, 7)
        // Refresh events go to onRefresh, which is why id 4 has no branch in the
        // click switch.
        mCallback125 = RefreshListener(this, 4)
        mCallback128 = ClickListener2(this, 8)
        // Replaces the -1 start value with 0x40 and schedules the first pass, which binds every
        // value and attaches every listener.
        invalidateAll()
    }

    /**
     * Only whole-object notifications (fieldId 0) mark the login bit 0x8. Any other fieldId
     * returns false, which tells the library that nothing here depends on that change.
     */
    fun onChangeModelIsLogin(fieldId: Int): Boolean {
        // fieldId 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }

            return true
        }
        return false
    }

    /**
     * Same pattern for the promotion code observable, marking bit 0x4.
     */
    fun onChangeModelPromotionCode(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }

            return true
        }
        return false
    }

    /**
     * Same pattern for the user LiveData, marking bit 0x1, which executeBindings tests with mask
     * 0x61.
     */
    fun onChangeModelUser(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }

            return true
        }
        return false
    }

    /**
     * Same pattern for the diamond observable, marking bit 0x2.
     */
    fun onChangeModelDiamond(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }

            return true
        }
        return false
    }

    /**
     * Ids 2 and 10 both open the diamond screen, and ids 6 and 8 both open the gift code dialog.
     * Every branch does nothing when no model is set.
     */
    override fun onClick(
        sourceId: Int,
        sourceView: android.view.View
    ) {
        when (sourceId) {
            // Avatar tap: goes to the profile with the current user, or to login.
            1 -> {
                val modelH: app.ads3.AdViewModel? = description
                if (modelH != null) {
                    val modelHGetFragment11 = modelH.getFragment()
                    val modelHGetFragmentRequireContext511 = modelHGetFragment11.requireContext()
                    val viewModel = modelHGetFragment11.viewModel
                    val isLogin = viewModel.isLogin.get()
                    val user = viewModel.user.value
                    // `== true` treats a null login value as logged out. A logged-in state with no
                    // user value also falls through to the login screen, because the profile needs
                    // the user as the "KEY_USER" extra.
                    if (isLogin == true && user != null) {
                        val intent = Intent(
                            modelHGetFragmentRequireContext511,
                            ProfileActivity::class.java
                        )
                        intent.putExtra("KEY_USER", user)
                        modelHGetFragmentRequireContext511.startActivity(intent)
                    } else {
                        modelHGetFragmentRequireContext511.startActivity(
                            Intent(
                                modelHGetFragmentRequireContext511,
                                LoginActivity::class.java
                            )
                        )
                    }
                }
            }

            2 -> {
                val modelH: app.ads3.AdViewModel? = description
                modelH?.getFragment()?.openMyDiamond()
            }

            // requireActivity throws IllegalStateException if the fragment is not attached; the
            // dialog is shown with an empty tag.
            3 -> {
                val modelH: app.ads3.AdViewModel? = description
                if (modelH != null) {
                    val modelHGetFragmentRequireActivity511 = modelH.getFragment().requireActivity()
                    BanFragment().show(
                        modelHGetFragmentRequireActivity511.supportFragmentManager,
                        ""
                    )
                }
            }

            5 -> {
                val modelH: app.ads3.AdViewModel? = description
                if (modelH != null) {
                    val modelFragment = modelH.getFragment()
                    // This branch checks login through the user session, while ids 1 and 11 read
                    // the isLogin observable.
                    if (modelFragment.viewModel.getUserSession().isLoggedIn()) {
                        val user = modelFragment.viewModel.user.value
                        // A missing user or a null remaining time counts as 0, so the message is
                        // shown. A remaining time of 3 opens PromoCodeDialog under the tag
                        // "InputCodeInvite".
                        if ((user?.remainingInvitationTime ?: 0) <= 0) {
                            DialogHelper.showMessage(
                                modelFragment.requireActivity(),
                                "T\u00e0i kho\u1ea3n n\u00e0y \u0111\u00e3 t\u1eebng nh\u1eadp m\u00e3 ho\u1eb7c \u0111\u00e3 h\u1ebft th\u1eddi gian nh\u1eadp m\u00e3."
                            )
                        } else {
                            val activity = modelFragment.requireActivity()
                            val dialog = PromoCodeDialog()
                            dialog.arguments = Bundle()
                            dialog.show(activity.supportFragmentManager, "InputCodeInvite")
                        }
                    } else {
                        val modelFragmentRequireContext511 = modelFragment.requireActivity()
                        modelFragmentRequireContext511.startActivity(
                            Intent(
                                modelFragmentRequireContext511,
                                LoginActivity::class.java
                            )
                        )
                    }
                }
            }

            6 -> {
                val modelH: app.ads3.AdViewModel? = description
                modelH?.getFragment()?.showGiftCodeDialog()
            }

            7 -> {
                val modelH: app.ads3.AdViewModel? = description
                if (modelH != null) {
                    val fragment = modelH.getFragment()
                    val dialog = RankFragment()
                    dialog.arguments = Bundle()
                    dialog.show(fragment.requireActivity().supportFragmentManager, "")
                }
            }

            8 -> {
                val modelH: app.ads3.AdViewModel? = description
                modelH?.getFragment()?.showGiftCodeDialog()
            }

            9 -> {
                val modelH: app.ads3.AdViewModel? = description
                if (modelH != null) {
                    val modelFragment = modelH.getFragment()
                    // Uses the nullable activity instead of requireActivity, so a tap on a
                    // detached fragment does nothing instead of throwing.
                    val activity = modelFragment.activity
                    if (activity != null) {
                        if (modelFragment.viewModel.getUserSession().isLoggedIn()) {
                            val dialogFragment = InviteFragment()
                            dialogFragment.arguments = Bundle()
                            dialogFragment.show(activity.supportFragmentManager, "InviteFriend")
                        } else {
                            activity.startActivity(Intent(activity, LoginActivity::class.java))
                        }
                    }
                }
            }

            10 -> {
                val modelH: app.ads3.AdViewModel? = description
                modelH?.getFragment()?.openMyDiamond()
            }

            11 -> {
                val modelH: app.ads3.AdViewModel? = description
                if (modelH != null) {
                    val modelHGetFragment11 = modelH.getFragment()
                    // The context for both intents comes from the fragment's getFragmentContext.
                    // The choice between history and login depends only on the isLogin observable.
                    val modelHGetFragmentRequireContext511 = modelHGetFragment11.getFragmentContext()
                    if (modelHGetFragment11.viewModel.isLogin.get() == true) {
                        modelHGetFragmentRequireContext511.startActivity(
                            Intent(
                                modelHGetFragmentRequireContext511,
                                ActivityHistoryActivity::class.java
                            )
                        )
                    } else {
                        modelHGetFragmentRequireContext511.startActivity(
                            Intent(
                                modelHGetFragmentRequireContext511,
                                LoginActivity::class.java
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Setting isRefreshing marks bit 0x10 through its registration in slot 4, so the next pass
     * calls setRefreshing(true) before reload runs.
     */
    override fun onRefresh() {
        val modelH: app.ads3.AdViewModel? = description
        if (modelH != null) {
            val fragment = modelH.getFragment()
            fragment.viewModel.isRefreshing.set(true)
            fragment.viewModel.reload()
        }
    }

    override fun executeBindings() {
        // Taking the flags and zeroing them under the lock means that a change arriving during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model: app.ads3.AdViewModel? = description
        var diamondText: String? = null
        var avatarBackground: android.graphics.drawable.Drawable? = null
        var inviteBackground: android.graphics.drawable.Drawable? = null
        var diamondCountText: String? = null
        var promotionCode: String? = null
        var inviteText: String? = null
        var loginVisibility = 0
        var refreshing = false
        var avatarLink: String? = null

        // 0x7f covers every input bit, so the value-reading work is skipped when only branch bits
        // are set.
        if ((dirtyFlags and 0x7fL) != 0L) {
            // The user block runs for a user change (0x1), a new model (0x20) or a full rebind
            // (0x40).
            val userFlags = dirtyFlags and 0x61L
            if (userFlags != 0L) {
                val user = model?.user
                // Re-registers slot 0 against the current model's LiveData. A later value change
                // calls onFieldChange(0, …, 0) and sets bit 0x1.
                updateLiveDataRegistration(0, user)
                val userValue = user?.value
                val type = userValue?.type
                val diamond = userValue?.diamond ?: 0
                avatarLink = userValue?.avatarLink
                val remainingInvitationTime = userValue?.remainingInvitationTime ?: 0
                val isVip = type == UserTypeEnum.VIP
                // Formats the user's diamond count, or 0 when there is no user, into the same
                // string resource that the diamond observable uses for mboundView8.
                diamondText = mboundView3.resources.getString(2131951847, diamond)
                val canInvite = remainingInvitationTime > 0
                if (userFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isVip) 0x100L else 0x80L)
                }
                if ((dirtyFlags and 0x61L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (canInvite) 0x400L else 0x200L)
                }
                // A VIP type picks the first drawable and any other type, including a null user,
                // picks the second. The invite background likewise depends on whether
                // remainingInvitationTime is above 0.
                avatarBackground = if (isVip) {
                    DrawableUtils.getDrawable(binding2.context, 2131231337)
                } else {
                    DrawableUtils.getDrawable(binding2.context, 2131231329)
                }
                inviteBackground = if (canInvite) {
                    DrawableUtils.getDrawable(titleText.context, 2131231300)
                } else {
                    DrawableUtils.getDrawable(titleText.context, 2131231311)
                }
            }
            // Example: a diamond change alone gives flags 0x2. Only this block and the mboundView8
            // update at the end run, because 0x2 matches no other mask.
            if ((dirtyFlags and 0x62L) != 0L) {
                val vmDiamond10 = model?.diamond
                updateRegistration(1, vmDiamond10)
                val diamondCount = vmDiamond10?.get() ?: 0
                diamondCountText = mboundView8.resources.getString(2131951847, diamondCount)
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                val vmPromotionCode5 = model?.promotionCode
                updateRegistration(2, vmPromotionCode5)
                promotionCode = vmPromotionCode5?.get()
            }
            // The invite text comes from the user session, which no slot observes. It is
            // recomputed only on 0x20 or 0x40 and stays null when there is no model.
            if ((dirtyFlags and 0x60L) != 0L && model != null) {
                val context = root.context
                if (model.getUserSession().isLoggedIn()) {
                    val user = model.getUserSession().user
                    inviteText = if ((user?.remainingInvitationTime ?: 0) > 0) {
                        context.getString(R.string.s_text_can_join_code, user?.timeInviteRemain)
                    } else {
                        context.getString(R.string.s_title_have_joined_code)
                    }
                } else {
                    inviteText = "B\u1ea1n c\u1ea7n \u0111\u0103ng nh\u1eadp"
                }
            }
            val loginFlags = dirtyFlags and 0x68L
            if (loginFlags != 0L) {
                val vmIsLogin = model?.isLogin
                updateRegistration(3, vmIsLogin)
                // safeUnbox turns a null or missing flag into false, so the login-dependent views
                // are hidden until login is confirmed.
                val isLoggedIn = ViewDataBinding.safeUnbox(vmIsLogin?.get())
                if (loginFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isLoggedIn) 0x1000L else 0x800L)
                }
                loginVisibility = if (!isLoggedIn) android.view.View.GONE else android.view.View.VISIBLE
            }
            // Slot 4 observes isRefreshing; a missing value unboxes to false and stops the
            // spinner.
            if ((dirtyFlags and 0x70L) != 0L) {
                val vmIsRefresh12 = model?.isRefreshing
                updateRegistration(4, vmIsRefresh12)
                refreshing = ViewDataBinding.safeUnbox(vmIsRefresh12?.get())
            }
        }

        // Backgrounds, avatar image and diamond text are written together because all of them come
        // from the user block above.
        if ((dirtyFlags and 0x61L) != 0L) {
            titleText.setBackground(inviteBackground)
            binding2.setBackground(avatarBackground)
            loadImage(
                binding2,
                avatarLink
            )
            BindingAdapters.setText(mboundView3, diamondText)
        }

        // Listeners are attached only on a full rebind. setModel's 0x20 alone does not reattach
        // them, which works because they never change after construction.
        if ((dirtyFlags and 0x40L) != 0L) {
            titleText.setOnClickListener(mCallback135)
            container.setOnClickListener(mCallback137)
            icon.setOnClickListener(mCallback138)
            footer.setOnClickListener(mCallback122)
            binding2.setOnClickListener(mCallback121)
            mboundView12.setOnClickListener(mCallback139)
            binding13.setOnClickListener(mCallback128)
            mboundView14.setOnClickListener(mCallback136)
            mboundView15.setOnClickListener(mCallback123)
            mboundView17.setOnClickListener(mCallback124)
            mboundView6.setOnRefreshListener(mCallback125)
        }
        // The invite text is written only under 0x60, the same bits that recompute it.
        if ((dirtyFlags and 0x60L) != 0L) {
            BindingAdapters.setText(inviteTime4, inviteText)
        }

        // mboundView3 and mboundView7 share one visibility, GONE when not logged in.
        if ((dirtyFlags and 0x68L) != 0L) {
            mboundView3.setVisibility(loginVisibility)
            mboundView7.setVisibility(loginVisibility)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            mboundView6.setRefreshing(refreshing)
        }
        // The diamond count view updates only on diamond, model or full-rebind bits.
        if ((dirtyFlags and 0x62L) != 0L) {
            BindingAdapters.setText(mboundView8, diamondCountText)
        }
        // The promotion code string is written into emptyText.
        if ((dirtyFlags and 0x64L) != 0L) {
            BindingAdapters.setText(emptyText, promotionCode)
        }
    }

    /**
     * Any nonzero bit, including a branch bit, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns 0x40 instead of OR-ing it, dropping other pending bits; every mask includes 0x40, so
     * nothing is skipped.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * The local ids 0 to 4 match the slot numbers passed to the update registration calls in
     * executeBindings. Unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeModelUser(fieldId)
            1 -> return onChangeModelDiamond(fieldId)
            2 -> return onChangeModelPromotionCode(fieldId)
            3 -> return onChangeModelIsLogin(fieldId)
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Marks bit 0x20 so that every model-dependent block reruns against the new model and
     * re-registers its observables, then notifies property id 47 and schedules a pass.
     */
    override fun setModel(model: app.ads3.AdViewModel?) {
        description = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(47)
        requestRebind()
    }

    companion object {
        /**
         * Maps view ids to the array slots 18 to 21 that mapBindings fills; of these, only slot 20
         * is read in the constructor.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(
                R.id.nest_scroll_view,
                18
            )
            sViewsWithIds.put(
                R.id.shimmer_frames_layout,
                19
            )
            sViewsWithIds.put(
                R.id.txt_empty,
                20
            )
            sViewsWithIds.put(
                R.id.invitation_layout,
                21
            )
        }
    }

    /**
     * Private alias for the inherited model property; every read in this class goes through it.
     */
    private var description: app.ads3.AdViewModel?
        get() = model
        set(value) { model = value }

    /**
     * Returns false for any id other than 47 so the caller can try other bindings. A non-null
     * value of another type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 47) return false
        setModel(variable as app.ads3.AdViewModel?)
        return true
    }
}
