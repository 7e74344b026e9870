/*
 * Applies a list emission to one of two adapters, chosen by `kind`. Kind 0 puts suggestions into
 * suggestAdapter and hides the second shimmer; any other kind puts results into historyAdapter and
 * rebinds the model. Both branches diff old against new before replacing the adapter's list in
 * place, then dispatch the changes.
 */
package app.home

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import diff.MultiTypeDiffCallback

class SuggestHistoryObserver(
    private val fragment: HomeFragment,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(newItems: Any?) {
        val items = newItems as List<Any>
        when (kind) {
            0 -> {
                val homeFragment = fragment
                val binding = homeFragment.binding
                // An empty list leaves the shimmer running.
                if (items.isNotEmpty()) {
                    binding.shimmerTwo.setVisibility(View.GONE)
                    binding.shimmerTwo.stopShimmer()
                }
                val adapter = homeFragment.suggestAdapter
                val currentItems = adapter.items
                // Computed before currentItems is cleared, because the callback reads that same
                // list.
                val diffCallback = MultiTypeDiffCallback(currentItems, items as List<*>, 5)
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                currentItems.clear()
                currentItems.addAll(items)
                diffResult.dispatchUpdatesTo(adapter)
                // Made visible after every emission, empty ones included.
                homeFragment.binding.listThree.setVisibility(View.VISIBLE)
            }
            else -> {
                val homeFragment = fragment
                val adapter = homeFragment.historyAdapter
                val currentItems = adapter.items
                val diffCallback = MultiTypeDiffCallback(currentItems, items as List<*>, 3)
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                currentItems.clear()
                currentItems.addAll(items)
                diffResult.dispatchUpdatesTo(adapter)
                val binding = homeFragment.binding
                val viewModel = homeFragment.viewModel
                // Rebinding and flushing lets bound expressions that depend on the history list
                // update immediately.
                binding.setModel(viewModel)
                homeFragment.binding.executePendingBindings()
            }
        }
    }
}
