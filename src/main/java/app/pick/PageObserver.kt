/*
 * Reacts to changes in the view model's fields: mode 0 follows the scan result and rebuilds the
 * pager adapter, and any other mode follows the selected items; each posts a DelayedAction to run
 * 500 ms later.
 */
package app.pick

import androidx.databinding.Observable
import app.tabs.TabPagerAdapter

class PageObserver(
    private val fragment: PickDialogFragment,
    private val mode: Int
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        when (mode) {
            0 -> {
                val presenter = fragment.presenter
                // The presenter is read at this moment, so a listener set after the scan result
                // arrives does not reach this adapter.
                fragment.pagePagerAdapter =
                        TabPagerAdapter(presenter, fragment.childFragmentManager, fragment.viewModel.pickType)
                fragment.binding.pager.adapter = fragment.pagePagerAdapter
                fragment.binding.pager.postDelayed(DelayedAction(fragment, 2), 500L)
                fragment.pagePagerAdapter.notifyDataSetChanged()
            }
            else -> {
                fragment.binding.root.postDelayed(DelayedAction(fragment, 3), 500L)
            }
        }
    }
}
