/*
 * Asks the adapter's load-more listener for the next page when the last visible position nears the
 * end of the list. A loading flag blocks repeated requests until the item count grows past the
 * last recorded total. The adapter resets these counters and reads the page number.
 */
package app.ui.base

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class LoadMoreScrollListener(
    val adapter: LoadMoreAdapter,
    val layoutManager: RecyclerView.LayoutManager?
) : RecyclerView.OnScrollListener() {

    var visibleThreshold = 5
    var currentPage = 0
    var previousTotal = 0
    var loading = true

    init {
        if (layoutManager is GridLayoutManager) {
            // Scaled per span; 5 with 3 spans gives 15.
            visibleThreshold *= layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            visibleThreshold *= layoutManager.spanCount
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager?.itemCount ?: 0
        var lastVisibleItem = 0
        if (layoutManager is StaggeredGridLayoutManager) {
            // In a staggered grid the furthest position across all spans counts.
            val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
            for (i in 0 until layoutManager.spanCount) {
                lastVisibleItem =
                    if (i == 0) lastVisibleItemPositions[i] else if (lastVisibleItemPositions[i] > lastVisibleItem) lastVisibleItemPositions[i] else lastVisibleItem
            }
        } else if (layoutManager is GridLayoutManager) {
            lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is LinearLayoutManager) {
            lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        }
        // A shrunk list starts paging again at page 0; an empty one stays blocked until rows
        // arrive.
        if (totalItemCount < previousTotal) {
            currentPage = 0
            previousTotal = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }
        // Growth past the recorded total means the last page arrived, so requests are allowed
        // again.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        // Total 20, last visible 16, threshold 5: 21 > 20, so a page is requested.
        if (!loading && lastVisibleItem + visibleThreshold > totalItemCount) {
            currentPage++
            val loadMoreListener = adapter.loadMoreListener
            if (loadMoreListener != null) {
                // The page is counted before the call, so the first request passes 1.
                loadMoreListener.onLoadMore(currentPage)
            }
            loading = true
        }
    }
}
