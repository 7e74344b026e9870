package app.dispatch2

import com.jalbevan.giaibai.model.CategoryModel
import dialogs.CategoryPickerDialog
import listeners.CategoryListener

/**
 * Listener shared by several screens: target is the object it works for, kind picks the role.
 * Kind 13: a category picked in the category picker goes to the picker's listener, which closes.
 */
open class DelegateHolder(val target: Any?, val kind: Int = 0) : CategoryListener {

    override fun showCategoryDialog(model: CategoryModel?) {
        val dialog = target as CategoryPickerDialog
        dialog.listener.onItemClick(model)
        dialog.dismiss()
    }
}
