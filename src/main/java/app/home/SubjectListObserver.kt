/*
 * Applies each scanItems emission to listTwo. It hides the first shimmer once items exist, swaps
 * the list's divider decoration for one sized to the new list, then diffs the new categories
 * against subjectAdapter's items before copying them in place and dispatching the changes.
 */
package app.home

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import decoration.DividerDecoration
import diff.MultiTypeDiffCallback
import com.jalbevan.giaibai.model.CategoryModel

class SubjectListObserver(
    private val fragment: HomeFragment,
    private val placeholderDrawable: Drawable
) : Observer<Any?> {

    /**
     * The decoration this observer last added, removed on the next emission so it never leaves
     * more than one on the list.
     */
    private var currentDecoration: DividerDecoration? = null

    override fun onChanged(newItems: Any?) {
        val homeFragment = this.fragment
        val list = newItems as List<Any>
        if (list.isNotEmpty()) {
            homeFragment.binding.shimmerOne.setVisibility(View.GONE)
            homeFragment.binding.shimmerOne.stopShimmer()
        }
        val binding = homeFragment.binding
        // Caps the count at 4: 7 items give 4, 2 items give 2, and an empty list gives 0.
        val minItems = Math.min(list.size, 4)
        val drawable = placeholderDrawable
        val dividerDecoration = DividerDecoration(drawable, drawable, minItems)
        currentDecoration?.let { binding.listTwo.removeItemDecoration(it) }
        binding.listTwo.addItemDecoration(dividerDecoration)
        currentDecoration = dividerDecoration
        
        val adapter = homeFragment.subjectAdapter
        val oldList = adapter.items
        val diffCallback = MultiTypeDiffCallback(oldList, list as List<*>, 4)
        // The diff is computed while oldList still holds the old contents; clearing it first would
        // make the diff compare against an empty list.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        oldList.clear()
        oldList.addAll(list as List<CategoryModel>)
        // Dispatched after the contents are replaced, so the adapter sees the new data when
        // notified.
        diffResult.dispatchUpdatesTo(adapter)
    }
}
