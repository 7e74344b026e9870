package app.pick

import androidx.databinding.a_2
import androidx.databinding.h
import app.tabs.TabPagerAdapter

class PageObserver(
    private val fragment: PickDialogFragment,
    private val mode: Int
) : h() {

    override fun d(sender: a_2?, propertyId: Int) {
        // Mode 0 reacts to a scan result by building the pager adapter. Other modes react to
        // selection changes by refreshing the pages.
        when (mode) {
            0 -> {
                val presenter = fragment.presenter
                fragment.pagePagerAdapter =
                        TabPagerAdapter(presenter, fragment.childFragmentManager, fragment.viewModel.pickType)
                fragment.binding.pager.adapter = fragment.pagePagerAdapter
                // Replays page selection half a second after the adapter swap.
                fragment.binding.pager.postDelayed(DelayedAction(fragment, 2), 500L)
                fragment.pagePagerAdapter.h()
            }
            else -> {
                fragment.binding.g.postDelayed(DelayedAction(fragment, 3), 500L)
            }
        }
    }
}
