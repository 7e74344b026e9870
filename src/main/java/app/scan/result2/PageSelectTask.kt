/*
 * Runnable that reports the pager's current page to the fragment's page listener when it runs.
 * Both branches of kind do the same thing.
 */
package app.scan.result2

class PageSelectTask(val fragment: ScanResultFragment, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                fragment.pageListener.onPageSelected(fragment.binding.viewPager.currentItem)
            }
            else -> {
                fragment.pageListener.onPageSelected(fragment.binding.viewPager.currentItem)
            }
        }
    }
}
