package app.dispatch2

import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.PhotoSelected
import dialogs.CategoryPickerDialog
import listeners.CategoryListener
import app.data.repository.PhotoCallback
import app.drawing.ScanFragment

/**
 * Listener shared by several screens: target is the object it works for, kind picks the role.
 * Kind 13: a category picked in the category picker goes to the picker's listener, which closes.
 * Kind 0: a photo cropped or edited from the scan dialog replaces its file and is shown again.
 */
open class DelegateHolder(val target: Any?, val kind: Int = 0) : CategoryListener, PhotoCallback {

    override fun showCategoryDialog(model: CategoryModel?) {
        val dialog = target as CategoryPickerDialog
        dialog.listener.onItemClick(model)
        dialog.dismiss()
    }

    override fun onPhotoSelected(selected: PhotoSelected) {
        val fragment = target as ScanFragment
        fragment.file = selected.file
        fragment.loadImage()
    }
}
