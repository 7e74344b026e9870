/*
 * Keeps TabAdapter's selection in step with the snapped tab. While the strip moves, it clears the
 * highlighted view. When scrolling stops, it highlights the view that snapHelper finds, and if
 * that view's position differs from selectedTab.index, it updates selectedTab and notifies
 * tabHost.
 */
package tabs

import androidx.recyclerview.widget.RecyclerView
import app.ui.base.CenterSnapHelper

class TabScrollListener(val snapHelper: CenterSnapHelper,
                        val tabAdapter: TabAdapter
): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // Select the tab that snapped into place once scrolling stops
                val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
                snapView?.let { selectedView->
                    val position:Int = recyclerView.layoutManager?.getPosition(selectedView) ?: 0
                    selectedView.isSelected = true
                    if (position != tabAdapter.selectedTab.index) {
                        tabAdapter.selectedTab = tabAdapter.tabs[position]
                        tabAdapter.tabHost.onScanResult(tabAdapter.selectedTab)
                    }
                }
                // Assigned even when nothing snapped, so selectedView becomes null in that case.
                tabAdapter.selectedView = snapView

            }
            else -> {
                // Any non-idle state, such as dragging or settling, clears the highlight.
                tabAdapter.selectedView?.let {
                    it.isSelected = false
                    tabAdapter.selectedView = null
                }
            }
        }

    }

}
