/*
 * Binds a code-sharing item view to a model with observable visible, code and title values, and
 * routes three click sources to dismiss, copy and share actions. When an observable changes,
 * onFieldChange sets a bit in dirtyFlags. executeBindings later takes and clears those bits under
 * a lock and reapplies only the view groups whose mask matches. invalidateAll sets the bit that
 * forces every group plus click-listener setup, and init calls it last so the first pass binds
 * everything. The click listeners carry the source ids that onClick switches on.
 */
package app.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import app.adapters.BindingAdapters
import app.support.ActivityUtils
import app.support.DrawableUtils
import callback.ClickHandler
import callback.ClickListener2
import com.jalbevan.giaibai.R

/**
 * The base class receives mapped view 1 as the icon and view 2 as the name text; this class keeps
 * the other views and handles clicks itself as the ClickHandler.
 */
class CodeItemBinding private constructor(root: View, bindings: Array<Any?>) :
    IconTextBinding(null, root, bindings[1] as AppCompatImageView, bindings[2] as TextView), ClickHandler {
    /**
     * Pending-rebind bits: 0x1 for visible, 0x2 for code, 0x4 for title and 0x10 for a full
     * rebind. Starting at -1 sets every bit until invalidateAll in init replaces the value.
     */
    var dirtyFlags: Long = -1L

    val layoutContent: LinearLayout

    val textCode: TextView

    val imageCopy: ImageView

    val buttonShare: AppCompatTextView

    val textCopyLabel: TextView

    // click listeners, one per callback source id
    val imageCopyandroidViewViewOnClickListener: ClickListener2
    val buttonShareandroidViewViewOnClickListener: ClickListener2
    val ivInviteCloseandroidViewViewOnClickListener: ClickListener2

    /**
     * mapBindings collects nine views into an array. The id registered in sViewsWithIds lands at
     * index 8, and indices 0 through 7 are read in init.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds))

    init {
        // Each mapped view's tag is reset to null after lookup. Index 0 is the root layout, which
        // is not kept as a field.
        icon.tag = null
        (bindings[0] as LinearLayout).tag = null
        layoutContent = bindings[3] as LinearLayout
        layoutContent.tag = null
        textCode = bindings[4] as TextView
        textCode.tag = null
        imageCopy = bindings[5] as ImageView
        imageCopy.tag = null
        buttonShare = bindings[6] as AppCompatTextView
        buttonShare.tag = null
        textCopyLabel = bindings[7] as TextView
        textCopyLabel.tag = null
        name.tag = null
        // Ties this binding to the root view so the framework can find the binding from that view.
        setRootTag(root)
        // Source ids 2, 3 and 1 must match the cases in onClick. Id 1 goes to the icon in
        // executeBindings.
        imageCopyandroidViewViewOnClickListener = ClickListener2(this, 2)
        buttonShareandroidViewViewOnClickListener = ClickListener2(this, 3)
        ivInviteCloseandroidViewViewOnClickListener = ClickListener2(this, 1)
        // Runs after the listeners exist, because the 0x10 pass it schedules is the one that
        // attaches them.
        invalidateAll()
    }

    /**
     * Invalidates all binding expressions.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs: 0x10 alone lies inside every mask checked in
            // executeBindings, so it already covers all groups.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * @return true if any of the variable or views have pending rebindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 start value.
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * This is used by data binding framework for change notifications.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot passed to updateRegistration: 0 for visible, 1 for code, 2 for
        // title. Only fieldId 0, a change of the whole observable, marks a bit; other property ids
        // return false.
        return when (localFieldId) {
            0 -> return onChangeViewModelVisible(fieldId)
            1 -> return onChangeViewModelTitle(fieldId)
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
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
     * Handles slot 1, which executeBindings registers to model.code. Bit 0x2 falls inside mask
     * 0x1a, which rebinds the code text, share button and copy label.
     */
    fun onChangeViewModelTitle(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Handles slot 0, model.visible. Bit 0x1 falls inside mask 0x19, which rebinds only the
     * content layout's visibility.
     */
    fun onChangeViewModelVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear under the lock so a change arriving mid-pass sets new bits and
        // schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = model
        var viewModelTitle: String? = null
        var drawableStart: Drawable? = null
        var modelCode: String? = null
        var copyLabel: String? = null
        var haveButtonShare = false
        var layoutContentVisibility = 0
        var labelTextVisibility = 0
        // Example: only visible changed, so the flags are 0x1. 0x1 and 0x19 is nonzero, so
        // visibility rebinds; 0x1 and 0x1a, and 0x1 and 0x1c, are zero, so the code and title
        // views keep their values. Bit 0x8 sits in every mask, so a pass carrying it reads all
        // three values.
        if (dirtyFlags and 0x1fL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val visible = model?.visible
                // Subscribes slot 0 to this observable so later changes to it come back through
                // onFieldChange with id 0.
                updateRegistration(0, visible)
                // Unbox boolean, treating null as false.
                val getVisible = ViewDataBinding.safeUnbox(visible?.get())

                if (dirtyFlags and 0x19L != 0L) {
                    if (getVisible) {
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                // A null or false visible hides the content with GONE; 0 is View.VISIBLE.
                layoutContentVisibility = if (getVisible) 0 else View.GONE
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val code = model?.code
                updateRegistration(1, code)

                modelCode = code?.get()
                // Formats the copy label from a string resource with the code as its argument; a
                // null code is passed into the format as is.
                copyLabel = textCopyLabel.resources.getString(2131952044, modelCode)
                // A null code counts as not empty, so only an empty string disables sharing and
                // picks the other background drawable.
                val codeEmpty = modelCode?.isEmpty() ?: false

                if (dirtyFlags and 0x1aL != 0L) {
                    if (codeEmpty) {
                        dirtyFlags = dirtyFlags or 0x40L
                    } else {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                }
                drawableStart = DrawableUtils.getDrawable(
                    buttonShare.context,
                    if (codeEmpty) 2131231311 else 2131231300
                )
                haveButtonShare = !codeEmpty
            }

            if (dirtyFlags and 0x1cL != 0L) {
                val title = model?.title
                updateRegistration(2, title)

                viewModelTitle = title?.get()
                // True only for an empty title, which hides name. A null or non-empty title leaves
                // name visible.
                val haveTitle = viewModelTitle?.isEmpty() ?: false

                if (dirtyFlags and 0x1cL != 0L) {
                    if (haveTitle) {
                        dirtyFlags = dirtyFlags or 0x100L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                }
                labelTextVisibility = if (haveTitle) View.GONE else 0
            }
        }
        // Only the full-invalidate bit attaches listeners, so they are set on each invalidateAll
        // pass rather than on every data change.
        if (dirtyFlags and 0x10L != 0L) {
            icon.setOnClickListener(ivInviteCloseandroidViewViewOnClickListener)
            imageCopy.setOnClickListener(imageCopyandroidViewViewOnClickListener)
            buttonShare.setOnClickListener(buttonShareandroidViewViewOnClickListener)
        }
        if (dirtyFlags and 0x19L != 0L) {
            layoutContent.visibility = layoutContentVisibility
        }
        if (dirtyFlags and 0x1aL != 0L) {
            BindingAdapters.bindText(textCode, modelCode)
            buttonShare.background = drawableStart
            buttonShare.isEnabled = haveButtonShare
            BindingAdapters.bindText(textCopyLabel, copyLabel)
            textCopyLabel.text = copyLabel
        }
        if (dirtyFlags and 0x1cL != 0L) {
            name.visibility = labelTextVisibility
            BindingAdapters.bindText(name, viewModelTitle)
        }
    }

    override fun onClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val modelFinal = model
                // Close icon, source 1: calls dismiss on the model's view. A null model makes the
                // click do nothing.
                if (modelFinal != null) {
                    val viewModelFinal = modelFinal.view

                    viewModelFinal.dismiss()
                }
            }
            2 -> {
                // localize variables for thread safety
                val modelFinal = model
                if (modelFinal != null) {
                    val viewModelFinal = modelFinal.view

                    val activity = viewModelFinal.activity
                    // Copy needs an activity for both the clipboard service and the toast; without
                    // one the click is ignored. The clip holds the view model's current code under
                    // the label "code".
                    if (activity != null) {
                        val clipboard = activity
                            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip =
                            ClipData.newPlainText("code", viewModelFinal.viewModel.code.get())
                        clipboard.setPrimaryClip(clip)

                        Toast.makeText(
                            activity, "Sao chép thành công.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            3 -> {
                // localize variables for thread safety
                val modelFinal = model
                if (modelFinal != null) {
                    val viewModelFinal = modelFinal.view

                    val activity = viewModelFinal.activity
                    if (activity != null) {
                        // Share formats a second string with this string and the current code as
                        // arguments, then hands the message to ActivityUtils.shareText.
                        val invite = activity.getString(2131952073)

                        val message = activity.getString(
                            2131952037,
                            invite,
                            viewModelFinal.viewModel.code.get()
                        )
                        ActivityUtils.shareText(activity, message)
                    }
                }
            }
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.flImgAndTitle, 8)
        }
    }


    /** The code view model is set through the base's model field, so no variable is settable. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
