package app.callbacks

import app.ranking.RankFragment
import app.scan.result3.ScanResultFragment

/** A deferred step posted to a view; kind picks the owner type and the step. */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The pager does not report its first page as selected, so it is selected here once
            // the pages exist, which loads it.
            6 -> {
                val fragment = target as RankFragment
                fragment.pageChangeListener.onPageSelected(fragment.binding.pager.currentItem)
            }
            // The refreshed results are in place: the placeholder stops.
            20 -> (target as ScanResultFragment).binding.shimmer.stopShimmer()
            // Other kinds re-lay out the owner's view once its new content is bound.
            else -> (target as? androidx.fragment.app.Fragment)?.view?.requestLayout()
        }
    }
}
