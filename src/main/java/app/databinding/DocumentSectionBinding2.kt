/*
 * Binds a document row: the document's name and page text go to two text views, the free flag
 * picks tint and text colors, and the status value becomes the content layout's left margin.
 * mapBindings finds six views, the one with an id through viewIds and the rest through binding
 * tags. Each setter records a dirty bit and requests a rebind. executeBindings then takes the bits
 * and updates only the views whose mask matches.
 */
package app.databinding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.jalbevan.giaibai.R

class DocumentSectionBinding2 private constructor(root: View, bindings: Array<Any?>) : DocumentSectionBinding(
    null,
    root,
    bindings[2] as AppCompatImageView,
    bindings[3] as TextView,
    bindings[4] as TextView,
    bindings[5] as View
) {

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIds))

    /**
     * Starts with every bit set; init's invalidateAll then replaces it with 0x8, the full-refresh
     * bit that every mask below includes, so the first pass binds everything.
     */
    var dirtyFlags: Long = -1L
    val contentLayout: LinearLayout

    init {
        imageView.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.contentLayout = bindings[1] as LinearLayout
        this.contentLayout.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val document = document
        val leftMargin = status
        val free = isFree
        var stringPages: String? = null
        var name: String? = null
        // 0x9 covers bit 0x1 and the full refresh; a null document leaves both texts null.
        if (dirtyFlags and 0x9L != 0L && document != null) {
            stringPages = document.stringPages
            name = document.name
        }
        var subtitleColor = 0
        var iconColor = 0
        var titleColor = 0
        if (dirtyFlags and 0xcL != 0L) {
            // safeUnbox turns a null flag into false, so an unset free value gets the non-free
            // colors.
            val freeValue = ViewDataBinding.safeUnbox(free)
            dirtyFlags = dirtyFlags or if (freeValue) 672L else 336L
            subtitleColor = if (freeValue) ViewDataBinding.getColorFromResource(subtitleView, 2131099811) else ViewDataBinding.getColorFromResource(subtitleView, 2131099825)
            iconColor = if (freeValue) ViewDataBinding.getColorFromResource(imageView, 2131099803) else ViewDataBinding.getColorFromResource(imageView, 2131099802)
            titleColor = if (freeValue) ViewDataBinding.getColorFromResource(titleView, 2131099811) else ViewDataBinding.getColorFromResource(titleView, 2131099824)
        }
        if (dirtyFlags and 0xcL != 0L) {
            // Image tint lists exist only from API 21, so older devices skip the icon tint but
            // still get the text colors.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                imageView.setImageTintList(ColorStateList.valueOf(iconColor))
            }
            titleView.setTextColor(titleColor)
            subtitleView.setTextColor(subtitleColor)
        }
        if (dirtyFlags and 0xaL != 0L) {
            // Only the left margin follows the bound value; the other margins are kept.
            val view: View = contentLayout
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // Values are pixels: for status 24 the content layout gets a 24 px left inset, and
            // writing layoutParams back makes the view lay out again.
            params.setMargins(leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
            view.layoutParams = params
        }
        if (dirtyFlags and 0x9L != 0L) {
            TextViewBindingAdapter.setText(titleView, name)
            TextViewBindingAdapter.setText(subtitleView, stringPages)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Bit 0x4 falls only in the 0xc mask, so the next pass redoes just the colors.
     */
    override fun setFree(free: Boolean?) {
        this.isFree = free
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    /**
     * Bit 0x2 falls only in the 0xa mask, so a status change touches just the margin.
     */
    override fun setStatus(status: Int) {
        this.status = status
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    companion object {

        @JvmField
        val viewIds: SparseIntArray = SparseIntArray()

        init {
            // Index 5 is the status view handed to the base class; the other five are located by
            // their binding tags.
            viewIds.put(R.id.status_icon, 5)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
