/*
 * Runnable posted on the fragment's root view: action 0 selects page 1, action 1 selects page 0,
 * anything else replays page selection.
 */
package app.scan

class PagerSwitchTask(
    private val fragment: ScanFragment,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.binding.viewPager.setCurrentItem(1, true)
            }
            1 -> {
                fragment.binding.viewPager.setCurrentItem(0, true)
            }
            else -> fragment.pageChangeListener.onPageSelected(fragment.binding.viewPager.currentItem)
        }
    }
}
