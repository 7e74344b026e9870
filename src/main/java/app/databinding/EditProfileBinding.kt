/*
 * Binds an edit-profile layout to an EditProfileViewModel and sends its three clicks back to the
 * hosting EditProfileActivity. Each observed input has its own dirty bit: user LiveData,
 * saveEnabled, loadingFlag, showDiamond and displayNameField. Change callbacks set that bit,
 * setViewModel adds 32, and invalidateAll sets 64. executeBindings takes and clears the bits under
 * the instance lock, recomputes only the value groups those bits select, and then writes those
 * groups to the views. Listeners and the text watcher are attached only on a pass carrying bit 64,
 * and the constructor provides that pass through invalidateAll.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.adapter4.MultiPurposeHolder
import app.adapters.BindingAdapters
import callback.ClickHandler
import callback.ClickListener2
import app.callbacks3.TaskCallback
import app.observers.ConsumerObserver
import app.profile.edit.EditProfileCallback
import app.profile.edit.EditProfileViewModel
import app.rx.RxSchedulers
import app.support.DrawableUtils
import app.support.loadImageWithHttpPrefix
import app.ui.DialogHelper
import app.view.ActionHandler
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.av
import com.jalbevan.giaibai.model.ChangedInfoModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import com.jalbevan.giaibai.view.user.edit.EditProfileActivity
import kotlin.jvm.internal.Ref
import java.util.regex.Pattern

/**
 * os holds the views found by mapBindings, indexed by binding slot; slots 3, 4, 5, 9 and 10 go to
 * the superclass, and slots 0, 1, 2 and 6 are handled here.
 */
class EditProfileBinding private constructor(
    view: View,
    os: Array<Any?>
) : EditSearchBinding(null, view, os[4] as AppCompatTextView, os[5] as EditText, os[3] as ImageView, os[9] as LinearLayout, os[10] as ShimmerFrameLayout), ClickHandler {

    /**
     * Text watcher handler with id 21, attached to searchEdit only on a bit 64 pass.
     */
    val mCallback: MultiPurposeHolder = MultiPurposeHolder(this, 21)
    /**
     * Starts with every bit set until the init block replaces it with 64 through invalidateAll;
     * bits 1, 2, 4, 8 and 16 track the five observed inputs, 32 the view model variable and 64 a
     * full invalidation.
     */
    var mDirtyFlags = -1L

    val diamondText: TextView
    val avatarContainer: FrameLayout
    val changeNameButton: AppCompatTextView
    val cameraListener: ClickListener2
    val changeNameListener: ClickListener2
    val changeAvatarListener: ClickListener2

    /**
     * mapBindings walks the view tree into an 11-slot array, placing views without binding
     * expressions by the sViewIds table.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewIds))

    init {
        // Tags are cleared once mapBindings has used them to locate each bound view.
        this.titleText.tag = null
        this.searchEdit.tag = null
        this.iconView.tag = null
        (os[0] as LinearLayout).tag = null
        this.diamondText = os[1] as TextView
        this.diamondText.tag = null
        this.avatarContainer = os[2] as FrameLayout
        this.avatarContainer.tag = null
        this.changeNameButton = os[6] as AppCompatTextView
        this.changeNameButton.tag = null
        setRootTag(view)
        // Each ClickListener2 forwards to onClick with its source id, so these ids must stay in
        // step with the branches there.
        this.cameraListener = ClickListener2(this, 1)
        this.changeNameListener = ClickListener2(this, 3)
        this.changeAvatarListener = ClickListener2(this, 2)
        // Sets bit 64 so the first executeBindings attaches listeners and fills every view.
        invalidateAll()
    }

    // Source ids: 1 requests the camera permission, 2 confirms an avatar change, 3 confirms a display name change
    override fun onClick(i: Int, view: View) {
        val editViewModel = this.mViewModel
        // With no view model bound, every click is ignored.
        if (editViewModel == null) return
        if (i == 1) {
            val editProfileActivity = editViewModel.view as EditProfileActivity
            // The permission result reaches an EditProfileCallback on the activity through
            // TaskCallback and ConsumerObserver.
            val permissionRequest = editProfileActivity.rxPermissions.request("android.permission.CAMERA")
            val permissionCallback = TaskCallback(EditProfileCallback(editProfileActivity, 2), 22)
            val observer = ConsumerObserver(permissionCallback, RxSchedulers.defaultErrorHandler, RxSchedulers.emptyAction)
            permissionRequest.subscribe(observer)
            // The subscribed observer is kept in the activity's pendingAction collection.
            editProfileActivity.pendingAction.add(observer)
        } else if (i != 2) {
            if (i == 3) {
                val editProfileActivity = editViewModel.view as EditProfileActivity
                // Shared with the confirmation callback
                val displayName = Ref.ObjectRef<String>()
                // A null field is treated as an empty name, which later fails the length check.
                var name = editProfileActivity.viewModel.displayNameField.get() as String?
                if (name == null) {
                    name = ""
                }
                displayName.element = name
                // Runs of whitespace collapse to one space and the ends are trimmed, so "  An
                // Binh " becomes "An Binh" with 7 characters.
                val pattern = Pattern.compile("\\s+")
                val collapsed = pattern.matcher(name).replaceAll(" ")
                val trimmed = collapsed.trim()
                displayName.element = trimmed
                // The normalized name is written back to the field with the cursor at its end, so
                // the field shows exactly what is checked and submitted.
                editProfileActivity.binding.searchEdit.setText(trimmed)
                editProfileActivity.binding.searchEdit.setSelection(displayName.element.length)
                // The check runs on the normalized length: "A  B" becomes "A B" with length 3, so
                // the error message is shown and no dialog opens.
                if (displayName.element.length < 6) {
                    DialogHelper.showMessage(editProfileActivity, "Lỗi tên hiển thị không được nhỏ hơn 6 ký tự.")
                } else {
                    // If no change info has loaded yet, no dialog is shown.
                    val changedInfo = (editProfileActivity.viewModel.resultLiveData.value as ChangedInfoModel?) ?: return
                    // The prompt is formatted with the name-change count and its diamond cost, and
                    // the ObjectRef hands the normalized name to the confirm action.
                    DialogHelper.showConfirmDialog(editProfileActivity, editProfileActivity.getString(2131951766, changedInfo.changedDisplayNameTimes, changedInfo.diamondPayForChangeDisplayName), av(15, editProfileActivity, displayName))
                }
            }
        } else {
            val editProfileActivity = editViewModel.view as EditProfileActivity
            // Same guard as the name branch: without change info the avatar confirmation is
            // skipped.
            val changedAvatar = (editProfileActivity.viewModel.resultLiveData.value as ChangedInfoModel?) ?: return
            DialogHelper.showConfirmDialog(editProfileActivity, editProfileActivity.getString(2131951765, changedAvatar.changedAvatarTimes, changedAvatar.diamondPayForChangeAvatar), ActionHandler(editProfileActivity, 10))
        }
    }

    public override fun executeBindings() {
        // The bits are taken and cleared under the lock, so a change arriving during this pass
        // schedules a new pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val editViewModel = this.mViewModel
        var displayName: String? = null
        val diamondString: String?
        val changeNameBackground: Drawable?
        val avatarLink: String?
        val avatarBackground: Drawable?
        val saveEnabled: Boolean
        val titleBackground: Drawable?
        val titleEnabled: Boolean
        val diamondVisibility: Int
        // 127 covers bits 1 through 64; when none is set, every derived value stays null, zero or
        // false.
        if ((dirtyFlags and 127L) != 0L) {
            // 97 is 64 | 32 | 1, so user values are recomputed on a full invalidation, a new view
            // model or a user LiveData change.
            val userDirty = dirtyFlags and 97L
            if (userDirty != 0L) {
                val userData = editViewModel?.userData
                // Registers slot 0 to the user LiveData, so its updates come back through
                // onFieldChange.
                updateLiveDataRegistration(0, userData)
                val userModel = userData?.value as UserModel?
                val type: UserTypeEnum?
                val diamond: Int
                // Without a user, diamond falls back to 0, the avatar link to null, and the type
                // counts as not VIP.
                if (userModel != null) {
                    type = userModel.type
                    diamond = userModel.diamond
                    avatarLink = userModel.avatarLink
                } else {
                    avatarLink = null
                    type = null
                    diamond = 0
                }
                val isVip = type == UserTypeEnum.VIP
                diamondString = this.diamondText.resources.getString(2131951847, diamond)
                if (userDirty != 0L) {
                    // Records the branch taken in the local flags only: 4096 for VIP, 2048
                    // otherwise.
                    dirtyFlags = dirtyFlags or (if (isVip) 4096L else 2048L)
                }
                // The icon background depends only on whether the user is VIP.
                avatarBackground = DrawableUtils.getDrawable(this.iconView.context, if (isVip) 2131231337 else 2131231329)
            } else {
                avatarLink = null
                avatarBackground = null
                diamondString = null
            }
            // 98 is 64 | 32 | 2.
            val saveDirty = dirtyFlags and 98L
            if (saveDirty != 0L) {
                val saveEnabledField = editViewModel?.saveEnabled
                updateRegistration(1, saveEnabledField)
                // safeUnbox turns a null Boolean into false, so a missing field leaves
                // changeNameButton disabled.
                saveEnabled = ViewDataBinding.safeUnbox(saveEnabledField?.get() as Boolean?)
                if (saveDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (saveEnabled) 256L else 128L)
                }
                val context = this.changeNameButton.context
                // One saveEnabled value sets both the background and the enabled state of
                // changeNameButton.
                changeNameBackground = if (saveEnabled) DrawableUtils.getDrawable(context, 2131231300) else DrawableUtils.getDrawable(context, 2131231311)
            } else {
                changeNameBackground = null
                saveEnabled = false
            }
            // 100 is 64 | 32 | 4; loadingFlag drives both the enabled state and the background of
            // titleText, which triggers the avatar confirmation.
            val loadingDirty = dirtyFlags and 100L
            if (loadingDirty != 0L) {
                val loadingFlag = editViewModel?.loadingFlag
                updateRegistration(2, loadingFlag)
                titleEnabled = ViewDataBinding.safeUnbox(loadingFlag?.get() as Boolean?)
                if (loadingDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (titleEnabled) 16384L else 8192L)
                }
                titleBackground = if (titleEnabled) DrawableUtils.getDrawable(this.titleText.context, 2131231300) else DrawableUtils.getDrawable(this.titleText.context, 2131231311)
            } else {
                titleBackground = null
                titleEnabled = false
            }
            val showDiamondDirty = dirtyFlags and 104L
            if (showDiamondDirty != 0L) {
                val showDiamondField = editViewModel?.showDiamond
                updateRegistration(3, showDiamondField)
                val showDiamond = ViewDataBinding.safeUnbox(showDiamondField?.get() as Boolean?)
                if (showDiamondDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (showDiamond) 1024L else 512L)
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the diamond count hides when
                // showDiamond is false or missing.
                diamondVisibility = if (showDiamond) 0 else 8
            } else {
                diamondVisibility = 0
            }
            // 112 is 64 | 32 | 16; displayName stays null when the view model or its field is
            // missing.
            if ((dirtyFlags and 112L) != 0L) {
                val displayNameField = editViewModel?.displayNameField
                updateRegistration(4, displayNameField)
                if (displayNameField != null) {
                    displayName = displayNameField.get() as String?
                }
            }
        } else {
            titleBackground = null
            displayName = null
            avatarBackground = null
            avatarLink = null
            diamondString = null
            changeNameBackground = null
            diamondVisibility = 0
            titleEnabled = false
            saveEnabled = false
        }
        // Listeners are attached only on a bit 64 pass, never on ordinary value changes.
        if ((dirtyFlags and 64L) != 0L) {
            this.titleText.setOnClickListener(this.changeAvatarListener)
            BindingAdapters.setTextWatcher(this.searchEdit, this.mCallback)
            this.avatarContainer.setOnClickListener(this.cameraListener)
            this.changeNameButton.setOnClickListener(this.changeNameListener)
        }
        // Each view group is written only when its own mask matches, so an unrelated change leaves
        // these views untouched.
        if ((dirtyFlags and 100L) != 0L) {
            this.titleText.background = titleBackground
            this.titleText.isEnabled = titleEnabled
        }
        if ((dirtyFlags and 112L) != 0L) {
            BindingAdapters.setText(this.searchEdit, displayName)
        }
        if ((dirtyFlags and 97L) != 0L) {
            this.iconView.background = avatarBackground
            // The image is loaded from avatarLink, which is null whenever no user is present.
            loadImageWithHttpPrefix(this.iconView, avatarLink)
            BindingAdapters.setText(this.diamondText, diamondString)
        }
        if ((dirtyFlags and 104L) != 0L) {
            this.diamondText.visibility = diamondVisibility
        }
        if ((dirtyFlags and 98L) != 0L) {
            this.changeNameButton.background = changeNameBackground
            this.changeNameButton.isEnabled = saveEnabled
        }
    }

    /**
     * True while any bit is still waiting for executeBindings.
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
     * Overwrites rather than ORs the bits, then schedules a rebind; bit 64 matches every group
     * mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * i is the registration slot used in executeBindings and i1 the changed field id; only id 0
     * marks the slot dirty, and any other id returns false.
     */
    public override fun onFieldChange(i: Int, o: Any?, i1: Int): Boolean {
        when (i) {
            0 -> {
                o as LiveData<*>?
                return onChangeViewModelUser(i1)
            }
            1 -> {
                o as ObservableField<*>?
                return onChangeViewModelCanChangeName(i1)
            }
            2 -> {
                o as ObservableField<*>?
                return onChangeViewModelCanChangeAvatar(i1)
            }
            3 -> {
                o as ObservableField<*>?
                return onChangeViewModelShowDiamond(i1)
            }
            // Slot 4 is displayNameField, and it sets bit 16 directly.
            4 -> {
                o as ObservableField<*>?
                if (i1 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 16L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Bit 32 makes every value group recompute against the new view model; 47 is the same variable
     * id that setVariable accepts.
     */
    override fun setViewModel(viewModel: EditProfileViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 32L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }

    /**
     * Reached for slot 2, the loadingFlag field; it sets bit 4.
     */
    fun onChangeViewModelCanChangeAvatar(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
            return true
        }
    }

    /**
     * Reached for slot 1, the saveEnabled field; it sets bit 2.
     */
    fun onChangeViewModelCanChangeName(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
            return true
        }
    }

    /**
     * Reached for slot 3, showDiamond; it sets bit 8.
     */
    fun onChangeViewModelShowDiamond(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
            return true
        }
    }

    /**
     * Reached for slot 0, the user LiveData; it sets bit 1.
     */
    fun onChangeViewModelUser(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
            return true
        }
    }

    companion object {
        @JvmField
        val sViewIds = SparseIntArray().apply {
            put(2131362270, 7)
            put(2131362221, 8)
            put(2131362528, 9)
            put(2131362606, 10)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variable id other than 47 returns false to report that it was not handled.
        if (variableId != 47) return false
        setViewModel(variable as EditProfileViewModel?)
        return true
    }
}
