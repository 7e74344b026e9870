/*
 * Runs one of three UI actions on HomeFragment, chosen by `kind`: 0 smooth-scrolls the scroll view
 * back to its origin, 1 clears `enabled`, opens the scan for the selected position and reloads the
 * banner, and any other value refreshes the cart badge.
 */
package app.home

class HomeActionRunnable(
    private val owner: HomeFragment,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Scroll the page back to the top
                val binding = owner.binding
                // Negated offsets make smoothScrollBy land at (0, 0); for example, scrollY 420
                // gives a dy of -420.
                val x = 0 - binding.scrollView.getScrollX()
                val y = 0 - binding.scrollView.getScrollY()
                binding.scrollView.smoothScrollBy(x, y)
            }
            1 -> {
                // Once this is false, onReady no longer returns early and posts the kind 0 scroll.
                owner.enabled = false
                val authViewModel = owner.viewModel
                val requireActivity = owner.requireActivity()
                authViewModel.openScan(
                    requireActivity,
                    authViewModel.state.selectedPosition(),
                )
                owner.loadAds()
            }
            else -> {
                val cartBadge = owner.binding.cartBadge
                val viewModel = owner.viewModel
                val count = viewModel.state.badgeCount()
                cartBadge.setNumber(count, false)
                // Flushes the binding now rather than on the next frame.
                owner.binding.executePendingBindings()
            }
        }
    }
}
