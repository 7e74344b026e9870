package listeners

import com.jalbevan.giaibai.model.CategoryModel

/** Told when a category is picked in a category list. */
fun interface CategoryListener {
    fun showCategoryDialog(model: CategoryModel?)
}
