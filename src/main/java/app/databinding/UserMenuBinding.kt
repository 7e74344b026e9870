/*
 * Binds a user menu to a BanViewModel item. It shows or hides parts of the menu from two
 * observable flags, fills a points label, and turns each of thirteen clickable views into
 * navigation or a dialog. The badge, count text and icon are handed to NotificationBadgeBinding,
 * which also holds mItem; the remaining frames are kept here. setItem and onFieldChange each set
 * one bit of mDirtyFlags, and executeBindings applies only the updates whose mask overlaps the
 * pending bits. onClick reads mItem at click time and does nothing while it is null.
 */
package app.databinding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import app.ban.BanViewModel
import callback.ClickHandler
import callback.ClickListener2
import app.dispatch3.MultiTypeHandler
import app.ui.DialogHelper
import app.dispatch2.CameraCompatUtils
import app.dispatch2.DispatchHandler
import com.nex3z.notificationbadge.NotificationBadge
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.notification.NotificationActivity
import com.jalbevan.giaibai.view.user.admin.ActivityAdminActivity
import com.jalbevan.giaibai.view.user.edit.EditProfileActivity
import com.jalbevan.giaibai.view.webview.WebviewActivity
import dialog.CategoryDialogFragment

/**
 * Index 15 is filled by view id through sViewsWithIds rather than by tag, and is cast to the badge
 * passed to the parent constructor along with indices 14 and 1.
 */
class UserMenuBinding private constructor(root: View, bindings: Array<Any?>) : NotificationBadgeBinding(null, root, bindings[15] as NotificationBadge, bindings[14] as TextView, bindings[1] as AppCompatImageView), ClickHandler {
    val frameAdmin: FrameLayout
    val frameDialog: FrameLayout
    val frameEditProfile: FrameLayout
    val frameInfo: FrameLayout
    val frameNotifications: FrameLayout
    val framePosts: FrameLayout
    val frameRanking: FrameLayout
    val frameRate: FrameLayout
    val frameShare: FrameLayout
    val frameSolve: FrameLayout
    val frameVip: FrameLayout
    val textPoints: TextView
    val notificationsListener: ClickListener2
    val dialogListener: ClickListener2
    val rateListener: ClickListener2
    val solveListener: ClickListener2
    val postsListener: ClickListener2
    val infoListener: ClickListener2
    val adminListener: ClickListener2
    val logoutListener: ClickListener2
    val editProfileListener: ClickListener2
    val shareListener: ClickListener2
    val closeListener: ClickListener2
    val rankingListener: ClickListener2
    val vipListener: ClickListener2

    /**
     * Bits: 0x1 vipStatus changed, 0x2 banPermission changed, 0x4 new item, 0x8 full refresh; read
     * and written only under synchronized(this).
     */
    var mDirtyFlags: Long = -1

    /**
     * 16 slots, indices 0 to 15; sViewsWithIds adds the id-based lookup for index 15.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 16, null, sViewsWithIds))

    init {
        // countText and iconView are parent fields, already set by the superclass constructor
        // before this init block runs.
        countText.setTag(null)
        iconView.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.frameAdmin = bindings[6] as FrameLayout
        this.frameAdmin.setTag(null)
        this.frameDialog = bindings[2] as FrameLayout
        this.frameDialog.setTag(null)
        this.frameEditProfile = bindings[4] as FrameLayout
        this.frameEditProfile.setTag(null)
        this.frameInfo = bindings[7] as FrameLayout
        this.frameInfo.setTag(null)
        this.frameNotifications = bindings[5] as FrameLayout
        this.frameNotifications.setTag(null)
        this.framePosts = bindings[9] as FrameLayout
        this.framePosts.setTag(null)
        this.frameRanking = bindings[10] as FrameLayout
        this.frameRanking.setTag(null)
        this.frameRate = bindings[13] as FrameLayout
        this.frameRate.setTag(null)
        this.frameShare = bindings[12] as FrameLayout
        this.frameShare.setTag(null)
        this.frameSolve = bindings[11] as FrameLayout
        this.frameSolve.setTag(null)
        this.frameVip = bindings[8] as FrameLayout
        this.frameVip.setTag(null)
        this.textPoints = bindings[3] as TextView
        this.textPoints.setTag(null)
        setRootTag(root)
        // listeners
        notificationsListener = ClickListener2(this, 4)
        // Ids match the switch in onClick: 1 close, 2 category dialog, 3 edit profile, 4
        // notifications, 5 admin, 6 to 11 web pages, 12 external link, 13 logout confirmation.
        dialogListener = ClickListener2(this, 2)
        rateListener = ClickListener2(this, 12)
        solveListener = ClickListener2(this, 10)
        postsListener = ClickListener2(this, 8)
        infoListener = ClickListener2(this, 6)
        adminListener = ClickListener2(this, 5)
        logoutListener = ClickListener2(this, 13)
        editProfileListener = ClickListener2(this, 3)
        shareListener = ClickListener2(this, 11)
        closeListener = ClickListener2(this, 1)
        rankingListener = ClickListener2(this, 9)
        vipListener = ClickListener2(this, 7)
        // Called last because the pass it schedules uses every listener and frame assigned above.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 is inside all four masks tested in executeBindings, so one full refresh redraws
            // every bound view.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // 47 is the variable id also sent with notifyPropertyChanged in setItem; other ids
            // return false.
            47 -> {
                setItem(variable as BanViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setItem(Item: BanViewModel?) {
        this.mItem = Item
        synchronized(this) {
            // ORed so pending field-change bits stay; 0x4 is in the 0xd, 0xc and 0xe masks, so a
            // new item refreshes both visibilities and the points text.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    /**
     * Local id 0 is vipStatus and 1 is banPermission, as registered in executeBindings; fieldId 0
     * is BR._all, the id a whole-field notification carries. A true return makes the library
     * schedule a rebind, and any other local id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            var handled = false
            if (localFieldId != 1) {
                return false
            }
            `object` as ObservableField<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                    handled = true
                }
            }
            return handled
        }
        `object` as ObservableField<*>?
        return onChangeVipStatus(fieldId)
    }

    /**
     * Marks vipStatus as changed; any fieldId but 0 is ignored and returns false.
     */
    fun onChangeVipStatus(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var usePoint1: Long
        var PointStringResult: String? = null
        var usePoint00 = 0
        var KotlinView2 = 0
        synchronized(this) {
            usePoint1 = mDirtyFlags
            // Copy and clear under the lock, so changes that land during the pass set new bits and
            // cause another pass.
            mDirtyFlags = 0
        }
        val Item = mItem
        // Worked mask example: if only vipStatus changed (0x1), the 0xd block runs but the 0xc and
        // 0xe blocks do not, so only countText and frameEditProfile change.
        if (usePoint1 and 0xfL != 0L) {
            if (usePoint1 and 0xdL != 0L) {
                val usePoint = if (Item != null) Item.vipStatus
                else null
                // Registers local field 0 on the current item's vipStatus, or clears it when the
                // item is null, so later changes reach onFieldChange.
                updateRegistration(0, usePoint)
                // safeUnbox turns a null Boolean into false, so a missing item or flag gives GONE.
                val usePoint0 = ViewDataBinding.safeUnbox(if (usePoint != null) usePoint.get()
                else null)
                if (usePoint1 and 0xdL != 0L) {
                    usePoint1 = if (usePoint0) usePoint1 or 0x80L
                    else usePoint1 or 0x40L
                }
                KotlinView2 = if (usePoint0) View.VISIBLE
                else View.GONE
            }
            if (usePoint1 and 0xcL != 0L) {
                val prefs = if (Item != null) Item.userPrefs
                else null
                // With no prefs the label is filled with 0.
                val point = if (prefs != null) prefs.getSolverClassId()
                else 0
                // The value is the format argument of a string resource, resolved through
                // textPoints' resources.
                PointStringResult = textPoints.getResources().getString(2131951844, point)
            }
            if (usePoint1 and 0xeL != 0L) {
                val BanpermissionKotlin = if (Item != null) Item.banPermission
                else null
                // Local field 1 follows banPermission the same way field 0 follows vipStatus.
                updateRegistration(1, BanpermissionKotlin)
                val Banpermission = ViewDataBinding.safeUnbox(if (BanpermissionKotlin != null) BanpermissionKotlin.get()
                else null)
                if (usePoint1 and 0xeL != 0L) {
                    usePoint1 = if (Banpermission) usePoint1 or 0x20L
                    else usePoint1 or 0x10L
                }
                // true shows frameAdmin; false or null removes it from the layout with GONE.
                usePoint00 = if (Banpermission) View.VISIBLE
                else View.GONE
            }
        }
        if (usePoint1 and 0xdL != 0L) {
            // countText and frameEditProfile share the vipStatus visibility: both VISIBLE when
            // true, both GONE otherwise.
            countText.setVisibility(KotlinView2)
            frameEditProfile.setVisibility(KotlinView2)
        }
        if (usePoint1 and 0x8L != 0L) {
            // Listeners are final fields, so they are attached only on a full refresh; countText
            // triggers the logout confirmation and iconView closes the menu.
            countText.setOnClickListener(logoutListener)
            iconView.setOnClickListener(closeListener)
            frameRanking.setOnClickListener(rankingListener)
            frameSolve.setOnClickListener(solveListener)
            frameShare.setOnClickListener(shareListener)
            frameRate.setOnClickListener(rateListener)
            frameDialog.setOnClickListener(dialogListener)
            frameEditProfile.setOnClickListener(editProfileListener)
            frameNotifications.setOnClickListener(notificationsListener)
            frameAdmin.setOnClickListener(adminListener)
            frameInfo.setOnClickListener(infoListener)
            frameVip.setOnClickListener(vipListener)
            framePosts.setOnClickListener(postsListener)
        }
        if (usePoint1 and 0xcL != 0L) {
            // Runs only for a new item or a full refresh; userPrefs is not observed, so a change
            // inside it shows only after one of those.
            TextViewBindingAdapter.setText(textPoints, PointStringResult)
        }
        if (usePoint1 and 0xeL != 0L) {
            frameAdmin.setVisibility(usePoint00)
        }
    }

    // sourceViewId is the id each ClickListener2 was created with in init
    override fun onClick(sourceViewId: Int, callbackArg: View) {
        // Every branch first checks mItem and does nothing when it is null.
        when (sourceViewId) {
            1 -> {
                val Item = mItem
                if (Item != null) {
                    Item.fragment.dismiss()
                }
            }
            2 -> {
                val Item = mItem
                if (Item != null) {
                    val Kotlin2: Fragment = Item.fragment
                    // getActivity returns null when the fragment is detached, and the dialog is
                    // then skipped rather than throwing.
                    val activity = Kotlin2.getActivity()
                    if (activity != null) {
                        val DialogKotlin2 = CategoryDialogFragment()
                        val bundle = Bundle()
                        // Arguments are attached before show, while the dialog fragment is not yet
                        // added.
                        bundle.putBoolean("isCancelable", true)
                        DialogKotlin2.setArguments(bundle)
                        DialogKotlin2.listener = app.util.CompositeHelper(16)
                        DialogKotlin2.show(activity.supportFragmentManager, "")
                    }
                }
            }
            3 -> {
                val Item = mItem
                if (Item != null) {
                    val Kotlin2 = Item.fragment
                    // requireActivity throws IllegalStateException if the fragment is detached,
                    // unlike branch 2, which checks for null.
                    val Banmodelactivity = Kotlin2.requireActivity()
                    val Kotlin22 = Intent(Banmodelactivity, EditProfileActivity::class.java)
                    Banmodelactivity.startActivity(Kotlin22)
                }
            }
            4 -> {
                val Item = mItem
                if (Item != null) {
                    val Kotlin2 = Item.fragment
                    val Banmodelactivity = Kotlin2.requireActivity()
                    val Kotlin22 = Intent(Banmodelactivity, NotificationActivity::class.java)
                    Banmodelactivity.startActivity(Kotlin22)
                }
            }
            5 -> {
                val Item = mItem
                if (Item != null) {
                    val Kotlin2 = Item.fragment
                    // Starts from requireContext, whereas branches 3 and 4 start from the
                    // activity.
                    val Banmodelactivity = Kotlin2.requireContext()
                    val Kotlin22 = Intent(Banmodelactivity, ActivityAdminActivity::class.java)
                    Banmodelactivity.startActivity(Kotlin22)
                }
            }
            6 -> {
                val Item = mItem
                if (Item != null) {
                    val Kotlin2 = Item.fragment
                    val Banmodelactivity = Kotlin2.requireContext()
                    val BanActivitymodelactivity = Kotlin2.requireActivity()
                    // Branches 6 to 10 share one shape: a link read from a string resource goes in
                    // KEY_LINK and a fixed title goes in KEY_TITLE.
                    val KotlinView2 = BanActivitymodelactivity.getString(2131952064)
                    val Kotlin22 = Intent(Banmodelactivity, WebviewActivity::class.java)
                    Kotlin22.putExtra("KEY_LINK", KotlinView2)
                    Kotlin22.putExtra("KEY_TITLE", "Thông Tin Kim Cương")
                    Banmodelactivity.startActivity(Kotlin22)
                }
            }
            7 -> {
                val Item = mItem
                if (Item != null) {
                    val Kotlin2 = Item.fragment
                    val Banmodelactivity = Kotlin2.requireContext()
                    val BanActivitymodelactivity = Kotlin2.requireActivity()
                    val KotlinView2 = BanActivitymodelactivity.getString(2131952067)
                    val Kotlin22 = Intent(Banmodelactivity, WebviewActivity::class.java)
                    Kotlin22.putExtra("KEY_LINK", KotlinView2)
                    Kotlin22.putExtra("KEY_TITLE", "Thông Tin VIP")
                    Banmodelactivity.startActivity(Kotlin22)
                }
            }
            8 -> {
                val Item = mItem
                if (Item != null) {
                    val Kotlin2 = Item.fragment
                    val Banmodelactivity = Kotlin2.requireContext()
                    val BanActivitymodelactivity = Kotlin2.requireActivity()
                    val KotlinView2 = BanActivitymodelactivity.getString(2131952065)
                    val Kotlin22 = Intent(Banmodelactivity, WebviewActivity::class.java)
                    Kotlin22.putExtra("KEY_LINK", KotlinView2)
                    Kotlin22.putExtra("KEY_TITLE", "Thông Tin Bài Đăng")
                    Banmodelactivity.startActivity(Kotlin22)
                }
            }
            9 -> {
                val Item = mItem
                if (Item != null) {
                    val Kotlin2 = Item.fragment
                    val Banmodelactivity = Kotlin2.requireContext()
                    val BanActivitymodelactivity = Kotlin2.requireActivity()
                    val KotlinView2 = BanActivitymodelactivity.getString(2131952066)
                    val Kotlin22 = Intent(Banmodelactivity, WebviewActivity::class.java)
                    Kotlin22.putExtra("KEY_LINK", KotlinView2)
                    Kotlin22.putExtra("KEY_TITLE", "Thông Tin Xếp Hạng")
                    Banmodelactivity.startActivity(Kotlin22)
                }
            }
            10 -> {
                val Item = mItem
                if (Item != null) {
                    val Kotlin2 = Item.fragment
                    val Banmodelactivity = Kotlin2.requireContext()
                    val BanActivitymodelactivity = Kotlin2.requireActivity()
                    val KotlinView2 = BanActivitymodelactivity.getString(2131952072)
                    val Kotlin22 = Intent(Banmodelactivity, WebviewActivity::class.java)
                    Kotlin22.putExtra("KEY_LINK", KotlinView2)
                    Kotlin22.putExtra("KEY_TITLE", "Giải Bài")
                    Banmodelactivity.startActivity(Kotlin22)
                }
            }
            11 -> {
                val Item = mItem
                if (Item != null) {
                    val Kotlin2 = Item.fragment
                    val Banmodelactivity = Kotlin2.requireContext()
                    val BanActivitymodelactivity = Kotlin2.requireActivity()
                    // Unlike branches 6 to 10, both the title and the link come from string
                    // resources.
                    val BaseViewmodelActivity = BanActivitymodelactivity.getString(2131952015)
                    val BanActivitymodelactivity0 = Kotlin2.requireActivity()
                    val KotlinView2 = BanActivitymodelactivity0.getString(2131952074)
                    val Kotlin22 = Intent(Banmodelactivity, WebviewActivity::class.java)
                    Kotlin22.putExtra("KEY_LINK", KotlinView2)
                    Kotlin22.putExtra("KEY_TITLE", BaseViewmodelActivity)
                    Banmodelactivity.startActivity(Kotlin22)
                }
            }
            12 -> {
                val Item = mItem
                if (Item != null) {
                    val Kotlin2 = Item.fragment
                    val Banmodelactivity = Kotlin2.requireContext()
                    // ACTION_VIEW hands the parsed URI to whichever installed app handles it;
                    // startActivity throws ActivityNotFoundException when none does.
                    val BanSupportModeluri: Uri = Uri.parse(Banmodelactivity.getString(2131951838))
                    val Kotlin22 = Intent(Intent.ACTION_VIEW, BanSupportModeluri)
                    Banmodelactivity.startActivity(Kotlin22)
                }
            }
            13 -> {
                val Item = mItem
                if (Item != null) {
                    val DialogKotlin2 = Item.fragment
                    val KotlinModelutils2 = DialogHelper.gson
                    val BanActivitymodelactivity = DialogKotlin2.requireActivity()
                    // The confirmation text embeds displayName from the user model held by the
                    // fragment's view model; a null user model gives a null name here.
                    val UserBanmodelactivity: UserModel? = DialogKotlin2.viewModel.user.getUserModel()
                    val BaseViewmodelUser = UserBanmodelactivity?.displayName
                    val BaseViewmodelRequire = CameraCompatUtils.concatThreeStrings("Bạn chắc chắn muốn đăng xuất khỏi tài khoản ", BaseViewmodelUser, " ?")
                    // Built from the fragment and passed to showConfirm as its callback.
                    val DialogKotlin2Handler = MultiTypeHandler(DialogKotlin2, 11)
                    DialogHelper.showConfirm(BanActivitymodelactivity, BaseViewmodelRequire, DialogKotlin2Handler)
                }
            }
        }
    }

    /**
     * Shared by every instance and filled once, when the companion object is initialized.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Maps the view with id frameRanking to slot 15 of mapBindings' result, the slot the
            // constructor casts to NotificationBadge.
            sViewsWithIds.put(R.id.frameRanking, 15)
        }
    }
}
