/*
 * Binds a document list row from three inputs: the name, chapter count and remote image come from
 * a document model, the text and icon colors from an isFree flag, and a left margin from status.
 * setFree and setStatus store their value, set a bit in dirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits and updates only the matching view groups. No
 * observables are registered, so onFieldChange never marks anything. The bit set by invalidateAll
 * covers every group for the first pass from init.
 */
package app.databinding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import app.adapters.BindingAdapters
import app.support.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalbevan.giaibai.R

/**
 * The base receives mapped views 2 to 6: image, icon, title, subtitle, and the view at index 6
 * that is found by id.
 */
class DocumentItemBinding2 private constructor(root: View, bindings: Array<Any?>) :
            DocumentItemBinding(null, root, bindings[2] as ImageView, bindings[5] as AppCompatImageView,
                bindings[3] as TextView, bindings[4] as TextView, bindings[6] as View) {
    /**
     * Pending-rebind bits: 0x1 for status, 0x4 for isFree and 0x8 for a full rebind. 0x2 sits with
     * 0x8 in 0xa, the document mask.
     */
    var dirtyFlags: Long = -1L

    val layoutRoot: FrameLayout

    val layoutItem: LinearLayout

    /**
     * Seven views are collected; index 6 comes from the id registered in sViewsWithIds.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds))

    init {
        imageView.tag = null
        iconView.tag = null
        layoutRoot = bindings[0] as FrameLayout
        layoutRoot.tag = null
        layoutItem = bindings[1] as LinearLayout
        layoutItem.tag = null
        titleView.tag = null
        subtitleView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Invalidates all binding expressions.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 lies in masks 0xa, 0xc and 0x9, so this one bit rebinds the image, texts, colors
            // and margin.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * @return true if any of the variable or views have pending rebindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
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
        // Nothing observable is registered in this binding, so every change report is declined.
        return false
    }

    /**
     * Bit 0x4 selects the color group. notifyPropertyChanged informs outside listeners, and
     * requestRebind schedules the view update.
     */
    override fun setFree(isFree: Boolean?) {
        this.isFree = isFree
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    /**
     * The value stored in status becomes the item's left margin, through bit 0x1 and mask 0x9.
     */
    override fun setStatus(margin: Int) {
        this.status = margin
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Each input is read once so the whole pass uses one value per input, even if a setter
        // runs meanwhile.
        val layoutMargin = status
        val model = document
        val free = isFree
        var childrenSize2: String? = null
        var nameViewTextModel: String? = null
        var imageLink: String? = null
        if (dirtyFlags and 0xaL != 0L) {
            val children = model?.children
            nameViewTextModel = model?.name
            imageLink = model?.imageLink
            // A null model or null children gives "0 chương"; otherwise the text is the list size
            // followed by the word.
            childrenSize2 = "" + (children?.size ?: 0) + " chương"
        }

        var iconColor = 0
        var subtitleColor = 0
        var titleColor = 0
        if (dirtyFlags and 0xcL != 0L) {
            // A null isFree unboxes to false, which selects the non-free colors.
            val getFree = ViewDataBinding.safeUnbox(free)
            if (dirtyFlags and 0xcL != 0L) {
                if (getFree) {
                    dirtyFlags = dirtyFlags or 0x2a0L
                } else {
                    dirtyFlags = dirtyFlags or 0x150L
                }
            }
            iconColor = if (getFree) ViewDataBinding.getColorFromResource(iconView, 2131099811)
                else ViewDataBinding.getColorFromResource(iconView, 2131099805)
            subtitleColor = if (getFree) ViewDataBinding.getColorFromResource(subtitleView, 2131099811)
                else ViewDataBinding.getColorFromResource(subtitleView, 2131099825)
            titleColor = if (getFree) ViewDataBinding.getColorFromResource(titleView, 2131099811)
                else ViewDataBinding.getColorFromResource(titleView, 2131099824)
        }

        if (dirtyFlags and 0xaL != 0L) {
            // When the context fails this check, the image load is skipped but the title and
            // subtitle still bind.
            if (ActivityUtils.isValidContext(imageView.context)) {
                val request = Glide.with(imageView.context)
                    .load(imageView.context.getString(R.string.image_url_format, imageLink))
                    .placeholder(R.drawable.image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                val transformHolder = CenterCrop()
                val context = imageView.context
                // Corner radius of 4dp converted to pixels.
                val radius = (context.resources.displayMetrics.densityDpi.toFloat() / 160 * 4.0f).toInt()
                // CenterCrop runs before RoundedCorners, so the corners are cut on the already
                // cropped bitmap.
                request.transform(transformHolder, RoundedCorners(radius)).into(imageView)
            }
            BindingAdapters.bindText(titleView, nameViewTextModel)
            BindingAdapters.bindText(subtitleView, childrenSize2)
        }
        if (dirtyFlags and 0xcL != 0L) {
            // imageTintList exists only from API 21, so on older devices the icon stays untinted
            // while the text colors still change.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                iconView.imageTintList = ColorStateList.valueOf(iconColor)
            }
            titleView.setTextColor(titleColor)
            subtitleView.setTextColor(subtitleColor)
        }
        if (dirtyFlags and 0x9L != 0L) {
            val view: View = layoutItem
            // The parent must supply MarginLayoutParams, or this cast throws. Only the left margin
            // is replaced; the top, right and bottom margins are kept.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(layoutMargin, params.topMargin, params.rightMargin, params.bottomMargin)
            view.layoutParams = params
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps this id to index 6, the view passed to the base as its last argument.
            sViewsWithIds.put(2131362802, 6)
        }
    }

    /**
     * No variable id is accepted here; isFree and status arrive through their own setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
