/*
 * Binds a diamond balance screen to a TabViewModel. The user's diamond count is read from LiveData
 * into a formatted text, and seven clickable views route through onClick to open fragments, an
 * info dialog or an activity. The user LiveData is registered under local id 0, so its changes set
 * bit 0x1 through onFieldChange; setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings
 * copies and clears these bits under the lock, refreshes the text when any of the three is set,
 * and attaches the click listeners only on 0x4.
 */
package app.databinding

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.dratador.DrataDorFragment
import app.redeem.RedeemFragment
import app.rx.functions.ShopFragment
import app.ui.DialogHelper
import app.adapters.BindingAdapters
import callback.ClickHandler
import callback.ClickListener2
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.user.activity.ActivityHistoryActivity
import com.jalbevan.giaibai.view.user.diamond.MyDiamondActivity
import com.jalbevan.giaibai.view.user.login.LoginActivity
import tab.TabViewModel
import ui.redeem.RedeemableProductsFragment

class MyDiamondBinding private constructor(
    rootView: View,
    bindings: Array<Any?>
) : ViewModelBinding(1, rootView, null), ClickHandler {
    /**
     * Pending bits: 0x1 for the user LiveData, 0x2 for a new view model and 0x4 for a full rebind.
     * The starting -1 is replaced when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1

    val mboundView1: TextView
    val mboundView2: LinearLayout
    val packageRow1: LinearLayout
    val packageRow2: LinearLayout
    val packageRow3: LinearLayout
    val packageRow4: LinearLayout
    val packageRow5: LinearLayout
    val packageRow6: LinearLayout

    /**
     * Each callback's number picks a branch of onClick. mCallback1 goes on mboundView2, and
     * mCallback2 to mCallback7 go on packageRow1 to packageRow6.
     */
    val mCallback1: ClickListener2
    val mCallback7: ClickListener2
    val mCallback5: ClickListener2
    val mCallback6: ClickListener2
    val mCallback2: ClickListener2
    val mCallback3: ClickListener2
    val mCallback4: ClickListener2

    init {
        // Khởi tạo các View
        (bindings[0] as LinearLayout).setTag(null)
        mboundView1 = bindings[1] as TextView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as LinearLayout
        mboundView2.setTag(null)
        packageRow1 = bindings[3] as LinearLayout
        packageRow1.setTag(null)
        packageRow2 = bindings[4] as LinearLayout
        packageRow2.setTag(null)
        packageRow3 = bindings[5] as LinearLayout
        packageRow3.setTag(null)
        packageRow4 = bindings[6] as LinearLayout
        packageRow4.setTag(null)
        packageRow5 = bindings[7] as LinearLayout
        packageRow5.setTag(null)
        packageRow6 = bindings[8] as LinearLayout
        packageRow6.setTag(null)
        setRootTag(rootView)

        // Khởi tạo các listener
        mCallback1 = ClickListener2(this, 1)
        mCallback7 = ClickListener2(this, 7)
        mCallback5 = ClickListener2(this, 5)
        mCallback6 = ClickListener2(this, 6)
        mCallback2 = ClickListener2(this, 2)
        mCallback3 = ClickListener2(this, 3)
        mCallback4 = ClickListener2(this, 4)

        invalidateAll()
    }

    /**
     * Maps 10 slots, 0 to 9; sViewsWithIds places home_button in slot 9, which no field keeps.
     */
    constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(null, rootView, 10, null, sViewsWithIds))

    override fun setViewModel(viewModel: TabViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 0x2 makes the next pass read and register userData again from the new model.
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(47)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        mDirtyFlags != 0L
    }

    /**
     * Every variable id is reported as unknown, so setVariable never stores a view model; it is
     * set through setViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            // All pending bits are replaced by 0x4. Mask 7, used for the text, includes this bit,
            // so a full rebind still refreshes the balance.
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> onChangeUserData(fieldId)
        else -> false
    }

    /**
     * Only fieldId 0, a change of the LiveData value, marks bit 0x1.
     */
    private fun onChangeUserData(fieldId: Int): Boolean =
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
            true
        } else false

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            mDirtyFlags.also { mDirtyFlags = 0 }
        }

        val viewModel = this.mViewModel
        var userModel: UserModel? = null
        var text: String? = null
        // Mask 7 covers user data, a new view model and a full rebind, so any one of them
        // recomputes the text.
        val userDirty = dirtyFlags and 7

        if (userDirty != 0L) {
            val userData = viewModel?.userData
            // Registering under local id 0 links later LiveData updates to onFieldChange(0, ...).
            // When there is no view model, null is passed and nothing new is observed.
            updateLiveDataRegistration(0, userData)
            if (userData != null) {
                userModel = userData.value
            }
            // A missing view model, LiveData value or diamond count falls back to 0, so a null
            // user shows the has_diamond text with 0.
            val diamond = userModel?.diamond ?: 0
            text = mboundView1.resources.getString(R.string.has_diamond, diamond)
        }

        if (userDirty != 0L) {
            BindingAdapters.setText(mboundView1, text)
        }

        // Bit 0x4 comes only from invalidateAll, so the seven listeners are attached once per full
        // rebind.
        if ((dirtyFlags and 4) != 0L) {
            mboundView2.setOnClickListener(mCallback1)
            packageRow1.setOnClickListener(mCallback2)
            packageRow2.setOnClickListener(mCallback3)
            packageRow3.setOnClickListener(mCallback4)
            packageRow4.setOnClickListener(mCallback5)
            packageRow5.setOnClickListener(mCallback6)
            packageRow6.setOnClickListener(mCallback7)
        }
    }

    /**
     * Each branch does nothing without a view model, and casts the activity to MyDiamondActivity,
     * which throws if it is a different activity. Ids 1 to 5 show a dialog fragment with an empty
     * Bundle and an empty tag on that activity's fragment manager.
     */
    override fun onClick(localFieldId: Int, view: View) {
        when (localFieldId) {
            1 -> {
                viewModel?.let { vm ->
                    val myDiamondActivity = vm.activity() as MyDiamondActivity
                    ShopFragment().apply {
                        arguments = Bundle()
                        show(myDiamondActivity.supportFragmentManager, "")
                    }
                }
            }
            2 -> {
                viewModel?.let { vm ->
                    val myDiamondActivity = vm.activity() as MyDiamondActivity
                    RedeemableProductsFragment().apply {
                        arguments = Bundle()
                        show(myDiamondActivity.supportFragmentManager, "")
                    }
                }
            }
            3 -> {
                viewModel?.let { vm ->
                    val myDiamondActivity = vm.activity() as MyDiamondActivity
                    DrataDorFragment().apply {
                        arguments = Bundle()
                        show(myDiamondActivity.supportFragmentManager, "")
                    }
                }
            }
            4 -> {
                viewModel?.let { vm ->
                    val myDiamondActivity = vm.activity() as MyDiamondActivity
                    RedeemFragment().apply {
                        arguments = Bundle()
                        show(myDiamondActivity.supportFragmentManager, "")
                    }
                }
            }
            5 -> {
                viewModel?.let { vm ->
                    val myDiamondActivity = vm.activity() as MyDiamondActivity
                    app.briveren.RedeemFragment().apply {
                        arguments = Bundle()
                        show(myDiamondActivity.supportFragmentManager, "")
                    }
                }
            }
            // Id 6 shows an info dialog with the dmyDiamond9 string.
            6 -> {
                viewModel?.let { vm ->
                    val myDiamondActivity = vm.activity() as MyDiamondActivity
                    DialogHelper.showInfo(
                        myDiamondActivity,
                        myDiamondActivity.getString(R.string.dmyDiamond9)
                    )
                }
            }
            7 -> {
                // Lịch sử
                viewModel?.let { vm ->
                    val myDiamondActivity = vm.activity() as MyDiamondActivity
                    // Only a loggedIn value of true opens the history screen; false or null opens
                    // login instead.
                    if (myDiamondActivity.viewModel.loggedIn.value == true) {
                        myDiamondActivity.startActivity(
                            Intent(myDiamondActivity, ActivityHistoryActivity::class.java)
                        )
                    } else {
                        myDiamondActivity.startActivity(
                            Intent(myDiamondActivity, LoginActivity::class.java)
                        )
                    }
                }
            }
        }
    }

    private val viewModel: TabViewModel?
        get() = this.mViewModel

    companion object {

        @JvmField
        val sViewsWithIds = SparseIntArray().apply {

            put(R.id.home_button, 9)
        }
    }
}
