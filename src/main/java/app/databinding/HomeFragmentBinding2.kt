/*
 * Binds the home screen's header and game menu to a DiamondViewModel. executeBindings subscribes
 * to five of the model's observables by local slot: 0 is the login flag, 1 the user LiveData, 2
 * the diamond count, 3 the title and 4 the refreshing flag. When one of them fires, onFieldChange
 * sets that slot's bit in mDirtyFlags, and the next pass redraws only the views that depend on it.
 * Bit 0x20 marks a new model and bit 0x40 a full invalidate, which also attaches the listeners.
 * Each menu row sends its click to onClick with its own id, and several of those cases open a
 * screen only when logged in, falling back to login otherwise.
 */
package app.databinding

import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity
import com.jalbevan.giaibai.view.games.game.knifeshoot.KnifeShootGameActivity
import com.jalbevan.giaibai.view.games.game.spin.SpinGameActivity
import com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import app.adapters.BindingAdapters
import app.support.DrawableUtils
import app.support.ViewBindings
import app.diamond.DiamondViewModel
import app.ui.DialogHelper
import callback.ClickHandler
import callback.ClickListener2
import app.callback.RefreshHandler

class HomeFragmentBinding2 private constructor(view: View, os: Array<Any?>) : NestedScrollBinding(null, view, os[2] as LinearLayout, os[14] as NestedScrollView, os[5] as TextView),
    RefreshHandler,ClickHandler {

    companion object {
        val sViewsWithIds = SparseIntArray().apply {
            // Gives the main scroll container slot 14, which the constructor passes to the base as
            // its NestedScrollView.
            put(R.id.mainScroll, 14)
        }
   }

    /**
     * Starts with every bit set, but the init block's call to invalidateAll overwrites it with
     * 0x40 before any binding pass runs.
     */
    var mDirtyFlags: Long = -1L
    val avatarImage:AppCompatImageView
    val shareLayout: LinearLayout
    val knifeGameLayout: LinearLayout
    val reloadLayout: LinearLayout
    val historyLayout: LinearLayout
    val diamondText: TextView
    val swipeRefresh: SwipeRefreshLayout
    val diamondLayout: LinearLayout
    val nameText: TextView
    val flappyGameLayout: LinearLayout
    val spinGameLayout: LinearLayout
    val mCallback3: RefreshListener
    val mCallback1: ClickListener2
    val mCallback9: ClickListener2
    val mCallback7: ClickListener2
    val mCallback5: ClickListener2
    val mCallback4: ClickListener2
    val mCallback2: ClickListener2
    val mCallback8: ClickListener2
    val mCallback6: ClickListener2


    /**
     * Asks mapBindings for 15 slots; the private constructor then reads them by fixed index.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 15, null, sViewsWithIds))

    init {
        // Clearing each tag drops the marker that mapBindings used to find that view.
        linearContainer.tag = null
        (os[0] as LinearLayout).tag = null
        avatarImage = (os[1] as AppCompatImageView).apply {
            tag = null
        }
        shareLayout = (os[10] as LinearLayout).apply {
            tag = null
        }
        knifeGameLayout = (os[11] as LinearLayout).apply {
            tag = null
        }
        reloadLayout = (os[12] as LinearLayout).apply {
            tag = null
        }
        historyLayout = (os[13] as LinearLayout).apply {
            tag = null
        }
        diamondText = (os[3] as TextView).apply {
            tag = null
        }
        swipeRefresh = (os[4] as SwipeRefreshLayout).apply {
            tag = null
        }
        diamondLayout = (os[6] as LinearLayout).apply {
            tag = null
        }
        nameText = (os[7] as TextView).apply {
            tag = null
        }
        flappyGameLayout = (os[8] as LinearLayout).apply {
            tag = null
        }
        spinGameLayout = (os[9] as LinearLayout).apply {
            tag = null
        }
        titleText.tag = null
        setRootTag(view)

        // Each listener carries the id that onClick switches on. Id 3 is given to the refresh
        // listener, so onClick has no case 3.
        mCallback3 = RefreshListener(this, 3)
        mCallback1 = ClickListener2(this, 1)
        mCallback9 = ClickListener2(this, 9)
        mCallback7 = ClickListener2(this, 7)
        mCallback5 = ClickListener2(this, 5)
        mCallback4 = ClickListener2(this, 4)
        mCallback2 = ClickListener2(this, 2)
        mCallback8 = ClickListener2(this, 8)
        mCallback6 = ClickListener2(this, 6)

        invalidateAll()

    }

    /**
     * The model is read on every click, so a click made while no model is set does nothing. The
     * ids follow the listeners created in init: 1 avatar, 2 container, 4 flappy row, 5 spin row, 6
     * share row, 7 knife row, 8 reload row, 9 history row.
     */
    override fun onClick(sourceId: Int, view: View) {
        when(sourceId) {
            1 -> {
                val model = model
                if (model != null) {
                    val view = model.view
                    val context = view.requireActivity()
                    val viewModel = view.viewModel
                    // A null login flag counts as logged out, because only true passes the checks
                    // below.
                    val aBoolean = viewModel.isLogin.get() as Boolean?
                    val user = viewModel.user.value as UserModel?
                    if (aBoolean == true && user != null) {
                        // The profile opens only when the user is logged in and a user is loaded,
                        // and that user is passed under KEY_USER. If either is missing, the login
                        // screen opens instead.
                        val intent = Intent(context, ProfileActivity::class.java).apply {
                            putExtra("KEY_USER", user)
                        }
                        context.startActivity(intent)
                    } else {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
            }
            2 -> {
                val model = model
                if (model != null) {
                    model.view.openDiamondOrLogin()
                }
            }
            4 -> {
                val model = model
                if (model != null) {
                    val view = model.view
                    val viewModel = view.viewModel
                    val aBoolean = viewModel.isLogin.get() as Boolean?
                    if (aBoolean == true) {
                        // Started for a result with request code 102, the same code that case 7
                        // uses for the knife game. Case 5 starts the spin game without asking for
                        // a result.
                        view.startActivityForResult(
                            Intent(
                                view.requireContext(),
                                FlappyGameActivity::class.java
                            ), 102
                        )
                    } else {
                        val context = view.requireContext()
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
            }
            5 -> {
                val model = model
                if (model != null) {
                    val view = model.view
                    val viewModel = view.viewModel
                    val aBoolean = viewModel.isLogin.get() as Boolean?
                    if (aBoolean == true) {
                        view.startActivity(
                            Intent(
                                view.requireContext(),
                                SpinGameActivity::class.java
                            )
                        )
                    } else {
                        val context = view.requireContext()
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
            }
            6 -> {
                val model = model
                if (model != null) {
                    val view = model.view
                    val activity = view.requireActivity()
                    // Shows the diamond info message in a dialog; unlike the game cases, this one
                    // does not check login.
                    DialogHelper.showMessage(
                        activity,
                        view.requireActivity().getString(R.string.diamond_info)
                    )
                }
            }
            7 -> {
                val model = model
                if (model != null) {
                    val view = model.view
                    val viewModel = view.viewModel
                    val aBoolean = viewModel.isLogin.get() as Boolean?
                    if (aBoolean == true) {
                        view.startActivityForResult(
                            Intent(
                                view.requireContext(),
                                KnifeShootGameActivity::class.java
                            ), 102
                        )
                    } else {
                        val context = view.requireContext()
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
            }
           9 -> {
                val model = model
                if (model != null) {
                    val diamondFragment = model.view
                    // Starts the history or the login screen from the fragment's baseActivity, not
                    // from its own context.
                    val diamondActivity = diamondFragment.baseActivity
                    val viewModel = diamondFragment.viewModel
                    val aBoolean = viewModel.isLogin.get() as Boolean?
                    if (aBoolean == true) {
                        diamondActivity.startActivity(
                            Intent(
                                diamondActivity,
                                ActivityHistoryActivity::class.java
                            )
                        )
                    } else {
                        diamondActivity.startActivity(
                            Intent(
                                diamondActivity,
                                LoginActivity::class.java
                            )
                        )
                    }
                }
           }
           // The reload row runs the same action as the container click in case 2.
           8 -> {
               val model = model
               if (model != null) {
                   model.view.openDiamondOrLogin()
               }
           }
        }
    }

    /**
     * isRefreshing is set before refresh is called. Because slot 4 observes that field, the set
     * also marks bit 0x10, and the next pass writes true back to swipeRefresh.
     */
    override fun onRefresh() {
        val model = model
        if (model != null) {
            val diamondFragment = model.view
            val viewModel = diamondFragment.viewModel
            viewModel.isRefreshing.set(true)
            diamondFragment.viewModel.refresh()
        }
    }

    /**
     * Takes and clears the dirty bits, then for each group it re-registers that observable and
     * computes its value. The second half writes only the views whose masks match. Each mask is
     * one slot's bit plus 0x20 and 0x40, so a new model or a full invalidate recomputes
     * everything.
     */
    override fun executeBindings() {
        var visibility = 0
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val dl: DiamondViewModel? = model
        val avatarLink: String?
        val sDiamond: String?
        val drawableVipNomal: Drawable?
        val sCount: String?
        val titleValue: String?
        val refreshing: Boolean
        // 0x7F is the union of every bit, so when none is set all values keep their empty
        // defaults.
        if (dirtyFlags and 0x7FL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                val isLogin = dl?.isLogin
                // updateRegistration moves slot 0's listener to the current model's flag, so after
                // setModel the old model's flag stops marking this binding.
                updateRegistration(0, isLogin)
                // safeUnbox turns a missing model or flag into false, so that case counts as
                // logged out. Logged out gives 8 (View.GONE) and logged in gives 0 (View.VISIBLE)
                // for the diamond text and row.
                val loggedIn = ViewDataBinding.safeUnbox(isLogin?.get() as Boolean?)
                dirtyFlags = dirtyFlags or (if (loggedIn) 1024L else 512L)
                visibility = if (!loggedIn) 8 else 0
            } else {
                visibility = 0
            }
            if (dirtyFlags and 0x62L != 0L) {
                val user = dl?.user
                // The user is a LiveData, so it is registered on slot 1 with the LiveData variant.
                updateLiveDataRegistration(1, user)
                val currentUser = user?.value as UserModel?
                val userType: UserTypeEnum?
                val diamond: Int
                // With no user, the avatar link is cleared, the count formats as 0 and the normal
                // background is chosen.
                if (currentUser != null) {
                    userType = currentUser.type
                    diamond = currentUser.diamond
                    avatarLink = currentUser.avatarLink
                }else{
                    avatarLink = null
                    userType = null
                    diamond = 0
                }
                // Only the VIP type picks the VIP background; a null type counts as normal.
                // Example: a VIP user with 12 diamonds gets text_number_diamond formatted with 12,
                // plus login_background_vip.
                val isVip = userType == UserTypeEnum.VIP
                sDiamond = diamondText.resources.getString(R.string.text_number_diamond, diamond)
                dirtyFlags = dirtyFlags or (if (isVip) 256L else 128L)
                drawableVipNomal = DrawableUtils.getDrawable(avatarImage.context, if (isVip) R.drawable.login_background_vip else R.drawable.ranking_background_setting)
            } else {
                sDiamond = null
                drawableVipNomal = null
                avatarLink = null
            }
            if (dirtyFlags and 0x64L != 0L) {
                val diamondCount = dl?.diamondCount
                updateRegistration(2, diamondCount)
                // A missing model or count formats as 0. It uses the same string resource as the
                // user's diamonds, but the result goes to nameText.
                val count = diamondCount?.get() ?: 0
                sCount = nameText.resources.getString(R.string.text_number_diamond, count)
            } else {
                sCount = null
            }
            if (dirtyFlags and 0x68L != 0L) {
                val title = dl?.title
                updateRegistration(3, title)
                titleValue = title?.get() as String?
            } else {
                titleValue = null
            }
            if (dirtyFlags and 0x70L != 0L) {
                val isRefreshing = dl?.isRefreshing
                updateRegistration(4, isRefreshing)
                // safeUnbox makes a missing flag false, so the spinner is stopped in that case.
                refreshing = ViewDataBinding.safeUnbox(isRefreshing?.get() as Boolean?)
            } else {
                refreshing = false
            }
        } else {
            sDiamond = null
            drawableVipNomal = null
            sCount = null
            titleValue = null
            avatarLink = null
            refreshing = false
        }
        // Listeners are attached only on a full invalidate (0x40), which init triggers once; a
        // model change alone does not reattach them.
        if (dirtyFlags and 0x40L != 0L) {
            // initiate view listener
            linearContainer.setOnClickListener(mCallback2)
            this.avatarImage.setOnClickListener(mCallback1)
            shareLayout.setOnClickListener(mCallback6);
            knifeGameLayout.setOnClickListener(mCallback7);
            reloadLayout.setOnClickListener(mCallback8);
            historyLayout.setOnClickListener(mCallback9);
            swipeRefresh.setOnRefreshListener(mCallback3);
            flappyGameLayout.setOnClickListener(mCallback4);
            spinGameLayout.setOnClickListener(mCallback5)
        }
        // The avatar image, its background and the diamond text share the user mask, so they
        // always change together.
        if (dirtyFlags and 0x62L !=0L) {
            ViewBindings.loadImage(this.avatarImage, avatarLink)
            avatarImage.background= drawableVipNomal
            BindingAdapters.setText(diamondText, sDiamond)
        }
        if (dirtyFlags and 0x61L !=0L) {
            // Example: a login change sets only 0x1. It passes this test and the 0x61 test above,
            // so only these two visibilities are rewritten.
            diamondText.visibility=visibility;
            diamondLayout.visibility= visibility;
        }
        if (dirtyFlags and 0x70L !=0L) {
            swipeRefresh.isRefreshing= refreshing;
        }
        if (dirtyFlags and 0x64L !=0L) {
            BindingAdapters.setText(nameText, sCount)
        }
        if (dirtyFlags and 0x68L !=0L) {
            BindingAdapters.setText(titleText, titleValue)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    /**
     * Marks only 0x40, which every view mask contains, so the next pass redraws all views and
     * attaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration, and each slot sets one bit: 0→0x1,
     * 1→0x2, 2→0x4, 3→0x8, 4→0x10. Only fieldId 0 marks anything; any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when(localFieldId){
            0->onChangeViewModelUserData(fieldId)
            1->onChangeViewModelLoginState(fieldId)
            2->onChangeViewModelAvatar(fieldId)
            3->onChangeViewModelVipFlag(fieldId)
            4->{ if(fieldId==0){
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
                false}
            else->false
        }
    }

    /**
     * Stores the model and marks 0x20 so every value is recomputed against it. It then reports
     * variable id 47 as changed before asking for a rebind.
     */
    override fun setModel(model: DiamondViewModel?) {
        this.mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(47)
        requestRebind()
    }



    /**
     * Handles slot 0, the login flag. It sets bit 0x1, which drives the diamond text and row
     * visibility.
     */
    fun onChangeViewModelUserData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags= mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }



    /**
     * Handles slot 1, the user LiveData. Bit 0x2 redraws the avatar, its background and the
     * diamond text.
     */
    fun onChangeViewModelLoginState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }



    /**
     * Handles slot 2, the diamond count. Bit 0x4 redraws nameText.
     */
    fun onChangeViewModelAvatar(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }



    /**
     * Handles slot 3, the title. Bit 0x8 redraws titleText.
     */
    fun onChangeViewModelVipFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }




    /**
     * Accepts only variable id 47, the same id that setModel reports, and returns false for any
     * other id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 47) return false
        setModel(variable as DiamondViewModel?)
        return true
    }
}
