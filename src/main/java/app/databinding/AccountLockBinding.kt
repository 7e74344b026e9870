/*
 * Binds an account lock and unlock screen to a UserBanViewModel. Six observable fields drive two
 * checkboxes, two text inputs, two layouts' visibility and the subtitle's visibility, and three
 * click listeners route taps into onClick. Each observable is registered under a local id from 0
 * to 5, so a change reaches onFieldChange, which sets one dirty bit; requestRebind later runs
 * executeBindings, which snapshots and clears the bits and updates only the views whose mask
 * matches. Bit 0x40 marks a new view model and 0x80 a full invalidation, and either one makes
 * every field be read again. Every read and write of the flags happens under the binding's own
 * lock.
 */
package app.databinding

import adapters.CheckedChangeAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.DialogHelper
import app.adapters.BindingAdapters
import callback.ClickHandler
import callback.ClickListener2
import checked.CheckStateListener
import checks.InverseCheckListener
import inverse.InverseTextListener
import app.events.TaggedHolder
import unlock.UnlockConfirmAction

/**
 * The parent receives the header views from binding slots 8, 9, 1 and 10; the remaining slots are
 * claimed in init.
 */
class AccountLockBinding private constructor(view: View, bindings: Array<Any?>) :
    SectionBinding(
        null,
        view,
        bindings[8] as TextView,
        bindings[9] as TextView,
        bindings[1] as AppCompatImageView,
        bindings[10] as RecyclerView
    ),
    ClickHandler {
    /**
     * These listeners are created before init runs, so executeBindings can attach them when bit
     * 0x80 is set.
     */
    val daysInputListener = DaysInputListener(this)
    val reasonInputListener = InverseTextListener(this, 25)
    val foreverCheckListener = InverseCheckListener(this, 1)
    val otherCheckListener = CheckStateListener(this, 23)
    /**
     * Pending work as bits: 0x1 to 0x20 stand for the observed fields with local ids 0 to 5, 0x40
     * for a new view model and 0x80 for a full rebind. The starting value of -1 is replaced by the
     * invalidateAll call at the end of init.
     */
    var mDirtyFlags: Long = -1L
    val daysLayout: LinearLayout
    val daysInput: EditText
    val reasonLayout: LinearLayout
    val reasonInput: EditText
    val foreverCheckBox: CheckBox
    val otherCheckBox: CheckBox
    val unlockClickListener: ClickListener2
    val lockClickListener: ClickListener2
    val closeClickListener: ClickListener2

    init {
        // Khởi tạo View
        titleText.setTag(null)
        subtitleText.setTag(null)
        avatar.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        daysLayout = bindings[2] as LinearLayout
        daysLayout.setTag(null)
        daysInput = bindings[3] as EditText
        daysInput.setTag(null)
        reasonLayout = bindings[4] as LinearLayout
        reasonLayout.setTag(null)
        reasonInput = bindings[5] as EditText
        reasonInput.setTag(null)
        foreverCheckBox = bindings[6] as CheckBox
        foreverCheckBox.setTag(null)
        otherCheckBox = bindings[7] as CheckBox
        otherCheckBox.setTag(null)
        setRootTag(view)
        // The number each listener is built with matches a branch of onClick: 3 unlocks, 2 locks
        // and 1 closes.
        unlockClickListener = ClickListener2(this, 3)
        lockClickListener = ClickListener2(this, 2)
        closeClickListener = ClickListener2(this, 1)
        // A full invalidation ends construction, so the first executeBindings attaches all
        // listeners and reads every field.
        invalidateAll()
    }

    /**
     * Maps 11 view slots, 0 to 10, from the layout; sViewsWithIds adds the one view that is found
     * by id and placed in slot 10.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewsWithIds))

    /**
     * Local field 0, visibleFlag, maps to bit 0x1. Only fieldId 0, a change of the whole
     * observable, marks the bit; any other id returns false and triggers nothing.
     */
    fun onChangeVisibleFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * Local field 3, banReasonText, maps to bit 0x8, which refreshes reasonInput.
     */
    fun onChangeBanReasonText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Local field 4, loadingFlag, maps to bit 0x10, which drives the checked state of
     * otherCheckBox.
     */
    fun onChangeLoadingFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Dispatches on the listener id: 1 closes the fragment, 2 locks the account for a number of
     * days and 3 asks to unlock it. Every branch does nothing while no view model is set.
     */
    override fun onClick(sourceId: Int, view: View) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    // Mở khoá tài khoản
                    val viewModel = this.mViewModel
                    if (viewModel != null) {
                        val fragment = viewModel.fragment()
                        val activity = fragment.requireActivity()
                        val user = fragment.viewModel.user
                        // The display name is read through a safe call, so a null user puts the
                        // text null into the message; the dialog is given an UnlockConfirmAction
                        // built from the fragment.
                        DialogHelper.showConfirm(
                            activity,
                            "B\u1ea1n ch\u1eafc ch\u1eafn mu\u1ed1n m\u1edf kho\u00e1 cho ${user?.displayName}?",
                            UnlockConfirmAction(fragment, 7)
                        )
                    }
                }
            } else {
                // Khoá tài khoản theo số ngày
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    val fragment = viewModel.fragment()
                    // The day count comes from banEndText, the same field that is bound into
                    // daysInput. Blank, null and non-numeric text all leave days at 0, and
                    // toIntOrNull also returns null for values beyond the Int range, so
                    // 99999999999 gives 0.
                    val daysText: CharSequence? = fragment.viewModel.banEndText.get()
                    var days = 0
                    if (!daysText.isNullOrBlank()) {
                        val daysValue: String? = fragment.viewModel.banEndText.get()
                        if (daysValue != null) {
                            days = daysValue.toIntOrNull() ?: 0
                        }
                    }
                    // A count of zero or less stops here with a message, for example "-3" or
                    // "abc". Only a value such as "7" reaches the confirmation, which carries the
                    // parsed days inside a TaggedHolder.
                    if (days <= 0) {
                        val activity = fragment.requireActivity()
                        DialogHelper.showMessage(activity, "S\u1ed1 ng\u00e0y kho\u00e1 ph\u1ea3i l\u1edbn h\u01a1n 0.")
                    } else {
                        val activity = fragment.requireActivity()
                        val user = fragment.viewModel.user
                        DialogHelper.showConfirm(
                            activity,
                            "B\u1ea1n ch\u1eafc ch\u1eafn mu\u1ed1n kho\u00e1 ${user?.displayName} $days ng\u00e0y kh\u00f4ng?",
                            TaggedHolder(fragment, days, 3)
                        )
                    }
                }
            }
        } else {
            val viewModel = this.mViewModel
            if (viewModel != null) {
                // Id 1 closes the fragment directly, without a dialog.
                viewModel.fragment().close()
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets its bit again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        val layoutVisibility: Int
        val banEndText: String?
        val visibleFlag: Boolean
        val banReasonText: String?
        val bannedVisibility: Int
        val loadingFlag: Boolean
        // Each field is read again when its own bit, 0x40 or 0x80 is set; for example, mask 0xc1
        // is 0x80 | 0x40 | 0x1. Reading a field again also registers its observable again, so the
        // fields of a new view model replace the old ones.
        if ((dirtyFlags and 0xffL) != 0L) {
            if ((dirtyFlags and 0xc1L) != 0L) {
                val visibleField = viewModel?.visibleFlag
                // Registering under local id 0 routes later changes of this field to onFieldChange(0, ...),
                // which sets bit 0x1; the id, the p branch and the bit must stay aligned.
                updateRegistration(0, visibleField)
                // safeUnbox turns a null field or a null value into false, so with no view model
                // foreverCheckBox ends up unchecked.
                visibleFlag = ViewDataBinding.safeUnbox(visibleField?.get())
            } else {
                visibleFlag = false
            }
            val layoutDirty = dirtyFlags and 0xc2L
            if (layoutDirty != 0L) {
                val layoutField = viewModel?.layoutVisible
                updateRegistration(1, layoutField)
                val visible = ViewDataBinding.safeUnbox(layoutField?.get())
                if (layoutDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (visible) 2048L else 1024L
                }
                // A null view model unboxes to false, so both input layouts become GONE.
                layoutVisibility = if (!visible) View.GONE else View.VISIBLE
            } else {
                layoutVisibility = View.VISIBLE
            }
            val bannedDirty = dirtyFlags and 0xc4L
            if (bannedDirty != 0L) {
                val bannedField = viewModel?.bannedState
                updateRegistration(2, bannedField)
                val banned = ViewDataBinding.safeUnbox(bannedField?.get())
                if (bannedDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (banned) 512L else 256L
                }
                // The subtitle, which carries the unlock click, is shown only while bannedState is
                // true.
                bannedVisibility = if (!banned) View.GONE else View.VISIBLE
            } else {
                bannedVisibility = View.VISIBLE
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val reasonField = viewModel?.banReasonText
                updateRegistration(3, reasonField)
                banReasonText = reasonField?.get()
            } else {
                banReasonText = null
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                val loadingField = viewModel?.loadingFlag
                updateRegistration(4, loadingField)
                loadingFlag = ViewDataBinding.safeUnbox(loadingField?.get())
            } else {
                loadingFlag = false
            }
            if ((dirtyFlags and 0xe0L) != 0L) {
                val banEndField = viewModel?.banEndText
                updateRegistration(5, banEndField)
                banEndText = banEndField?.get()
            } else {
                banEndText = null
            }
        } else {
            banEndText = null
            banReasonText = null
            layoutVisibility = View.VISIBLE
            bannedVisibility = View.VISIBLE
            visibleFlag = false
            loadingFlag = false
        }
        // Bit 0x80 is set only by invalidateAll, so listeners and text watchers are attached once
        // per full rebind and not on each field change. The title is wired to lock, the subtitle
        // to unlock and the avatar to close.
        if ((dirtyFlags and 0x80L) != 0L) {
            titleText.setOnClickListener(lockClickListener)
            subtitleText.setOnClickListener(unlockClickListener)
            avatar.setOnClickListener(closeClickListener)
            // Thiết lập TextWatcher
            BindingAdapters.setTextWatcher(daysInput, daysInputListener)
            BindingAdapters.setTextWatcher(reasonInput, reasonInputListener)
            // Xử lý CheckBox
            val foreverButton: CompoundButton = foreverCheckBox
            val foreverListener = foreverCheckListener
            if (foreverListener == null) {
                foreverButton.setOnCheckedChangeListener(null)
            } else {
                foreverButton.setOnCheckedChangeListener(CheckedChangeAdapter(foreverListener))
            }
            val otherButton: CompoundButton = otherCheckBox
            val otherListener = otherCheckListener
            if (otherListener == null) {
                otherButton.setOnCheckedChangeListener(null)
            } else {
                otherButton.setOnCheckedChangeListener(CheckedChangeAdapter(otherListener))
            }
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            subtitleText.visibility = bannedVisibility
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            daysLayout.visibility = layoutVisibility
            reasonLayout.visibility = layoutVisibility
        }
        // banEndText is written into daysInput. On a full rebind, the watchers attached above are
        // already in place before this write.
        if ((dirtyFlags and 0xe0L) != 0L) {
            BindingAdapters.setText(daysInput, banEndText)
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            BindingAdapters.setText(reasonInput, banReasonText)
        }
        // The box is compared before it is written, so a box whose state already matches is left
        // alone.
        if ((dirtyFlags and 0xc1L) != 0L) {
            val button: CompoundButton = foreverCheckBox
            if (button.isChecked != visibleFlag) {
                button.isChecked = visibleFlag
            }
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            val button: CompoundButton = otherCheckBox
            if (button.isChecked != loadingFlag) {
                button.isChecked = loadingFlag
            }
        }
    }

    /**
     * Returns true while any bit is pending, including the 0x80 set during construction.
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
     * All pending bits are replaced by 0x80 alone. Because 0x80 is part of every mask, the next
     * pass still refreshes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * Routes each local id to its dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10,
     * and 5 (banEndText, handled inline) to 0x20.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> onChangeVisibleFlag(fieldId)
        1 -> onChangeLayoutVisible(fieldId)
        2 -> onChangeBannedState(fieldId)
        3 -> onChangeBanReasonText(fieldId)
        4 -> onChangeLoadingFlag(fieldId)
        5 -> if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            true
        } else {
            false
        }
        else -> false
    }

    /**
     * Local field 1, layoutVisible, maps to bit 0x2, which controls both input layouts.
     */
    fun onChangeLayoutVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Local field 2, bannedState, maps to bit 0x4, which controls the subtitle's visibility.
     */
    fun onChangeBannedState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Maps one view id to binding slot 10, the RecyclerView handed to the parent.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131362510, 10)
        }
    }

    val viewModel: app.report.UserBanViewModel?
        get() = mViewModel

    /**
     * Accepts only variable id 47. It stores the view model and sets bit 0x40 so every field is
     * read and registered again, then notifies observers and schedules a rebind. Any other id
     * returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 47) return false
        mViewModel = variable as app.report.UserBanViewModel?
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
        notifyPropertyChanged(47)
        requestRebind()
        return true
    }
}
