/*
 * Binds one selected-photo row: a root layout, a thumbnail and a remove button taken from the
 * inflated view. Pending work is kept as bits in dirtyFlags under a lock. executeBindings takes
 * and clears those bits, attaches the two click listeners and loads the thumbnail from the item's
 * file path. Both listeners call back into onClick with an action code. onClick uses the
 * presenter's target fragment either to open an edit dialog or to remove the photo from the
 * selected list.
 */
package app.databinding

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import callback.ClickListener2
import com.jalbevan.giaibai.model.PhotoSelected
import app.createpost.CreatePostFragment
import app.dispatch2.DispatchHandler
import app.drawing.ScanFragment as PhotoEditDialog
import app.holder.TypedHandler
import support.loadThumbnail
import java.util.ArrayList

class PhotoItemBinding private constructor(
    view: View,
    _bindings: Array<Any?>
) : ViewDataBinding(null as Any?, view, 0), ClickHandler {

    /**
     * mapBindings gathers 3 views into the array: index 0 is the root, 1 the thumbnail and 2 the
     * remove button.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 3, null, null))

    /**
     * Bitmask built from ITEM, PRESENTER and LISTENER; -1 marks every bit as pending.
     */
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val removeClickListener = ClickListener2(this, CLICK_ACTION_REMOVE)

    @JvmField
    val previewClickListener = ClickListener2(this, CLICK_ACTION_EDIT)

    @JvmField
    var item: PhotoSelected? = null

    @JvmField
    val rootLayout =
        _bindings[0] as ConstraintLayout

    @JvmField
    val thumbnailView =
        _bindings[PHOTO_THUMBNAIL] as AppCompatImageView

    @JvmField
    val removeButton =
        _bindings[REMOVE_BUTTON] as AppCompatImageView

    @JvmField
    var presenter: TypedHandler? = null

    fun setPresenter(value: TypedHandler?) {
        presenter = value
        // Sets bit 2, which executeBindings never tests, so the presenter is read only when a
        // click happens.
        synchronized(this) {
            dirtyFlags = dirtyFlags or PRESENTER
        }
        // 24 is the generated property id of the presenter variable
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override
    fun onClick(
        action: Int,
        view: View
    ) {
        // Nothing happens while item or presenter is null; the presenter's target must be a
        // CreatePostFragment, or the cast throws.
        when (action) {
            CLICK_ACTION_EDIT -> item?.let {
                presenter?.let { handler ->
                    val fragment = handler.target as CreatePostFragment
                    val activity = fragment.requireActivity()
                    val file = it.file
                    val callback = DispatchHandler(fragment, 15)
                    val dialog = PhotoEditDialog()
                    val bundle = Bundle()
                    bundle.putSerializable("KEY_FILE", file)
                    dialog.arguments = bundle
                    dialog.callback = callback
                    dialog.show(activity.supportFragmentManager, "")
                }
            }

            CLICK_ACTION_REMOVE -> item?.let {
                presenter?.let { handler ->
                    val photos = (handler.target as CreatePostFragment).viewModel.selectedPhotos
                    // A null value is treated as an empty list, so nothing is removed from it;
                    // remove drops the first element equal to the item before the list is assigned
                    // back.
                    val list = photos.value ?: ArrayList()
                    list.remove(it)
                    photos.value = list
                }
            }
        }
    }

    override
    fun executeBindings() {

        var dirty: Long
        var path: String? = null

        // Copying and zeroing the flags in one locked step means changes made during this pass set
        // fresh bits for the next pass.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0
        }

        val photoSelected = item

        // Example: after invalidateAll, dirty is 4, and 4 and 5 is nonzero, so the path is read; a
        // null item or file leaves the path null, which is still passed on.
        if (dirty and (ITEM or LISTENER) != 0L) {
            photoSelected?.let {
                path =
                    it.file?.absolutePath
            }
        }

        if (dirty and LISTENER != 0L) {
            thumbnailView.setOnClickListener(previewClickListener)
            removeButton.setOnClickListener(removeClickListener)
        }

        if (dirty and (ITEM or LISTENER) != 0L) {
            thumbnailView.loadThumbnail(path)
        }
    }

    override
    fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }

        return false
    }

    override
    fun invalidateAll() {
        synchronized(this) {
            // Replaces all bits with LISTENER (4), which both checks in executeBindings include.
            dirtyFlags = LISTENER
        }

        super.requestRebind()
    }

    override
    /**
     * No fields are observed and no variable is accepted by id, so both of these report false.
     */
    fun onFieldChange(
        localFieldId: Int,
        obj: Any?,
        fieldId: Int
    ): Boolean =
        false

    override
    fun setVariable(
        variableId: Int,
        variable: Any?
    ): Boolean =
        false

    companion object {

        const val DEFAULT_VALUE = 0

        private
        const val ITEM = 1L

        private
        const val PRESENTER = 2L

        // full rebind: also attaches the click listeners
        private
        const val LISTENER = 4L

        private
        const val PHOTO_THUMBNAIL = 1

        private
        const val REMOVE_BUTTON = 2

        private
        const val CLICK_ACTION_EDIT = 1

        private
        const val CLICK_ACTION_REMOVE = 2
    }

    init {
        rootLayout.tag = null

        // invalidateAll below overwrites this with LISTENER alone.
        dirtyFlags = -1L

        thumbnailView.tag = null
        removeButton.tag = null

        setRootTag(view)

        invalidateAll()
    }
    public override fun requestRebind() = super.requestRebind()
}
