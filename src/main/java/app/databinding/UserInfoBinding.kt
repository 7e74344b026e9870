/*
 * Binds a header with an avatar, a diamond count and a VIP-days text to a PagerViewModel. The
 * isVisible field and the currentUser LiveData are registered as local slots 0 and 1. Their
 * changes, setViewModel and invalidateAll each set one bit in dirtyFlags and request a rebind.
 * executeBindings clears the flags, recomputes the texts and visibility only for the bits that are
 * set, and attaches the avatar click listener on a full rebind; a tap then dismisses the view
 * model's view.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewModel
import callback.ClickHandler
import callback.ClickListener2
import app.briveren.PagerViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.jalbevan.giaibai.model.UserModel
import app.adapters.BindingAdapters

/**
 * Passes the views in slots 1, 6 and 4 to IconListBinding and implements the click callback
 * itself.
 */
class UserInfoBinding private constructor(
    view: View,
    bindings: Array<Any?>,
) : IconListBinding(
    null,
    view,
    bindings[1] as AppCompatImageView,
    bindings[6] as RecyclerView,
    bindings[4] as ShimmerFrameLayout,
), ClickHandler {
    /**
     * The bits are 1 for the isVisible field, 2 for currentUser, 4 for a new view model and 8 for
     * a full rebind; 16 and 32 are set only on the local copy in executeBindings. Init's
     * invalidateAll narrows the starting -1 to 8.
     */
    private var dirtyFlags: Long = -1
    private val clickListener: ClickListener2

    private val diamondText: TextView
    private val vipDaysText: TextView

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, IDS))

    init {
        user.tag = null

        (bindings[0] as LinearLayout).tag = null
        diamondText = bindings[2] as TextView
        diamondText.tag = null

        vipDaysText = bindings[3] as TextView
        vipDaysText.tag = null

        shimmer.tag = null

        setRootTag(view)

        // onClick receives this id as its handler argument but does not check it.
        clickListener = ClickListener2(this, 1)

        invalidateAll()
    }

    /**
     * Bit 4 is in both value masks (0xd and 0xe), so a new view model recomputes the visibility
     * and the texts but does not touch the listener.
     */
    override fun setViewModel(viewModel: PagerViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Slot 0 is the isVisible field (bit 1) and slot 1 is the currentUser LiveData (bit 2). Only
     * fieldId 0 marks a bit.
     */
    override fun onFieldChange(localFieldId: Int, any_: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> markDirtyFlag(fieldId = fieldId)
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2
                    }
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Every handler id dismisses the view model's view; with no view model the tap does nothing.
     */
    override fun onClick(handler: Int, it: View?) {
        val vm = this.mViewModel
        if (vm != null) {
            vm.view.dismiss()
        }
    }

    /**
     * Flags are read and cleared under the lock, so a change made during this pass waits for the
     * next one.
     */
    override fun executeBindings() {
        var visibility = 0
        var oldFlags: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0
            flags
        }

        val vm: PagerViewModel? = this.mViewModel
        var user: UserModel? = null

        var ss: String? = null
        var s: String? = null

        if ((oldFlags and 0xFL) != 0L) {
            val visibilityFlags = oldFlags and 0xdL
            if (visibilityFlags != 0L) {
                val state: ObservableField<Boolean>? = vm?.isVisible
                updateRegistration(0, state)

                // A null view model or field unboxes to false, so diamondText stays GONE (8) until
                // isVisible holds true.
                val shown = ViewDataBinding.safeUnbox(state?.get())
                if (visibilityFlags != 0L) {
                    oldFlags = oldFlags or if (shown) 32L else 16L
                }

                visibility = if (!shown) 8 else 0
            }

            if ((oldFlags and 0xeL) != 0L) {
                val userUserModel: LiveData<UserModel?>? = vm?.currentUser

                updateLiveDataRegistration(1, userUserModel)

                if (userUserModel != null) {
                    user = userUserModel.value
                }

                // With no user, both counts are formatted as 0.
                var vipRemainingDays = 0
                var diamond = 0
                if (user != null) {
                    vipRemainingDays = user.vipRemainingDays
                    diamond = user.diamond
                }
                ss = vipDaysText.resources.getString(2131951847, vipRemainingDays)
                s = diamondText.resources.getString(2131951847, diamond)
            }
        }

        // Only a full rebind attaches the click listener.
        if ((oldFlags and 0x8L) != 0L) {
            this.user.setOnClickListener(clickListener)
        }

        if ((oldFlags and 0xdL) != 0L) {
            this.diamondText.visibility = visibility
        }

        if ((oldFlags and 0xeL) != 0L) {
            BindingAdapters.setText(this.diamondText, s)

            BindingAdapters.setText(this.vipDaysText, ss)
        }
    }

    fun markDirtyFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }


    companion object{
        private val IDS = SparseIntArray()

        init {
            IDS.put(2131362221, 5)
            IDS.put(2131362559, 6)
        }
    }

    /**
     * Id 47 is the same id that setViewModel announces; any other id is rejected.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 47) {
            setViewModel(variable as PagerViewModel?)
            return true
        }
        return false
    }

    /** The header's avatar, which closes the screen when tapped. */
    private val user: AppCompatImageView
        get() = icon
}
