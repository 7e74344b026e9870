/*
 * Runs one deferred pager action, chosen by mode, after the dialog posts it: move to the second or
 * the first page, replay the page-selected callback for the current page, or give the selected
 * items to each cached page fragment.
 */
package app.pick

import com.jalbevan.giaibai.model.ContentModel
import content.pick.PickFragment

class DelayedAction(
    private val fragment: PickDialogFragment,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> fragment.binding.pager.setCurrentItem(1, true)
            1 -> fragment.binding.pager.setCurrentItem(0, true)
            2 -> {
                val currentItem = fragment.binding.pager.currentItem
                fragment.pageChangeListener.onPageSelected(currentItem)
            }
            else -> {
                // Push the selected items to every page fragment
                val registeredFragments = fragment.pagePagerAdapter.fragmentCache
                // Reaches only fragments held in the adapter's cache, and each one must be a
                // PickFragment or the cast throws.
                for (index in 0 until registeredFragments.size()) {
                    (registeredFragments.valueAt(index) as PickFragment)
                        .applyContentList(fragment.viewModel.selectedItems.get() as ArrayList<ContentModel>?)
                }
            }
        }
    }
}
