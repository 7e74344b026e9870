/*
 * Binds one game item row: the item's image, background, price label, bought badge and the opacity
 * of those views, all taken from gameItem. The constructor finds the four views and calls
 * invalidateAll, which sets dirty bit 0x2 and requests a rebind. executeBindings then takes the
 * dirty bits, derives selection and bought flags from the item, and writes every view in one pass.
 * No observable fields are registered, so the row is redrawn only after invalidateAll is called
 * again.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import app.adapters.BindingAdapters
import app.support.ActivityUtils
import app.support.DrawableUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.GameItemModel

class GameItemBinding : ViewDataBinding {

    val imageView: AppCompatImageView
    val rootLayout: LinearLayout
    val priceText: TextView
    val boughtBadge: AppCompatImageView

    /**
     * Bits 0x1 and 0x2 (mask 3) trigger a full rebind; higher bits such as 0x10 are only added
     * inside executeBindings to record which branch was chosen.
     */
    var mDirtyFlags: Long

    /**
     * Nothing in this class sets a dirty bit when this is assigned, so a new item appears only
     * after invalidateAll requests a rebind.
     */
    var gameItem: GameItemModel? = null

    constructor(view: View) : super(null, view, NO_FLAGS) {
        // With four binding slots the array holds the root at index 0, the image at 1, the price
        // text at 2 and the badge at 3.
        val os = mapBindings(
                null,
                view,
                4,
                null,
                null)
        this.imageView = os[1] as AppCompatImageView
        rootLayout = os[0] as LinearLayout
        priceText = os[2] as TextView
        // -1 marks every bit dirty until invalidateAll, at the end of the constructor, replaces it
        // with 2.
        mDirtyFlags = -1
        imageView.setTag( null)
        rootLayout.setTag( null)
        boughtBadge = os[3] as AppCompatImageView
        boughtBadge.setTag( null)
        priceText.setTag( null)
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are read and cleared under the lock, so an invalidation that arrives during
        // binding sets fresh bits and is handled in a later pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val item = this.gameItem
        var image: String? = null
        var bought = false
        var background: Drawable? = null
        var alpha = 0f
        var badgeVisibility = 0
        if (dirtyFlags and 3L != 0L) {
            var selected = false
            if (item != null) {
                selected = item.isSelected
                image = item.image
                bought = item.isBought
            }
            if (dirtyFlags and 3L != 0L) {
                dirtyFlags = dirtyFlags or (if (selected) 8L else 4L)
            }
            if (dirtyFlags and 3L != 0L) {
                // 336 is 0x150 and includes bit 0x10, while 672 is 0x2A0 and does not, so the
                // price is formatted only for items that are not bought.
                dirtyFlags = dirtyFlags or (if (bought) 672L else 336L)
            }
            background = DrawableUtils.getDrawable(rootLayout.context, if (selected) R.drawable.selected_shape else R.drawable.game_item_background)
            // Example: a bought item is drawn fully opaque (1.0); an unbought one is drawn at 0.4
            // opacity.
            alpha = if (bought) 1.0f else 0.4f
            // 8 is View.GONE and 0 is View.VISIBLE, so the badge is hidden when isBought is true.
            badgeVisibility = if (bought) 8 else 0
        }
        var priceLabel: String? = null
        if (dirtyFlags and 0x10L != 0L) {
            // A null item shows a price of 0.
            val price = item?.price ?: 0
            priceLabel = "Giá: " + priceText.resources.getString(
                    R.string.string_number,
                    price)
        }
        if (dirtyFlags and 3L != 0L) {
            // For a bought item this fixed label replaces the formatted price.
            if (bought) {
                priceLabel = "Đã Mua"
            }
        }
        else {
            priceLabel = null
        }
        if (dirtyFlags and 3L != 0L) {
            // When there is no image, or the context is no longer valid for Glide, the drawable is
            // cleared so the view does not keep an earlier item's picture.
            if (image != null && ActivityUtils.isValidContext(imageView.getContext())) {
                Glide.with(imageView.context)
                        .`as`(Drawable::class.java)
                        .load(Uri.parse(image))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imageView)
            }
            else {
                imageView.setImageDrawable(null)
            }
            rootLayout.setBackground(background)
            boughtBadge.setVisibility(badgeVisibility)
            BindingAdapters.setText(priceText, priceLabel)
            if (Build.VERSION.SDK_INT >= 11) {
                imageView.setAlpha(alpha)
                boughtBadge.setAlpha(alpha)
                priceText.setAlpha(alpha)
            }
        }
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings.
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
     * Assigns 2 instead of OR-ing it in, then requestRebind schedules executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        super.requestRebind()
    }

    /**
     * No observables are registered in this binding, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, target: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {

        val NO_FLAGS: Int = 0

        /** Inflates item_game through the app's binding mapper. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): GameItemBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_game, parent, attachToParent)
    }

    /**
     * No variable ids are accepted; the item is supplied through gameItem.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
