/*
 * Handles both outcomes of a category load for MultiLevelViewModel. Kind 0 receives the item list
 * and updates loading, emptyState and documentsLiveData. Any other kind receives a Throwable,
 * clears isRequesting and passes the error to the view's handleError.
 */
package app.ui.solver

import app.multilevel.ExpandableItem
import kotlin.jvm.internal.Lambda

class CategoryResultHandler(val viewModel: MultiLevelViewModel, val kind: Int) : Lambda<Unit>(1),
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val items = value as ArrayList<ExpandableItem>
                val viewModel = viewModel
                viewModel.loading.set(false)
                viewModel.emptyState.set(items.isEmpty())
                when {
                    // Exactly two items that both have no children count as empty: emptyState is
                    // forced true and an empty list is posted in their place.
                    items.size == 2 && items[0].children.isEmpty() && items[1].children.isEmpty() -> {
                        viewModel.emptyState.set(true)
                        viewModel.documentsLiveData.postValue(ArrayList<ExpandableItem>())
                    }
                    else -> {
                        viewModel.documentsLiveData.postValue(items)
                    }
                }
            }
            else -> {
                val error = value as Throwable?
                val viewModel = viewModel
                viewModel.isRequesting = false
                // A null error throws NullPointerException at !! after isRequesting has already
                // been cleared.
                viewModel.view.handleError(error!!)
            }
        }
    }
}
