/*
 * Pushes LiveData emissions into one of several screens; the integer type picks which screen
 * target is and how value is cast, and any unlisted type goes to a DataLoadStateListener. Most
 * cases hand the list to the screen's adapter and stop or hide its loading shimmer. The feed case
 * also inserts banner views and may run a queued load-more, and the result and suggestion cases
 * apply a DiffUtil diff to the adapter's own item list. A type that does not match target's class
 * fails with ClassCastException on the first cast.
 */
package app.posts

import app.ads.AdManager
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.jalbevan.giaibai.model.enums.TabContentType
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import com.jalbevan.giaibai.view.solver.suggest.SuggestActivity
import com.jalbevan.giaibai.view.user.profile.ProfileActivity
import config.AppSettings
import app.support.FeatureFlags
import diff.ItemDiffCallback
import app.answers.SocialTabFragment as FeedFragment
import listing.ListingAdapter
import listing.ListingFragment
import lists.PostListFragment
import results.ResultFragment
import selection.SelectionMode
import support.DataLoadStateListener

/** Observer shared by several screens; [type] tells which screen [target] is. */
class LiveDataObserver(@JvmField val target: Any, @JvmField val type: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (type) {
            // Lambda observers made by the secondary constructor receive each value, which must be
            // a Pair.
            LAMBDA -> (target as (Pair<*, *>) -> Unit).invoke(value as Pair<*, *>)
            // Type 0, registered by NotificationFragment, submits the list and then hides and
            // stops the shimmer that onCreateView started.
            0 -> {
                val list = value as ArrayList<app.base.ListItem>
                val fragment = target as NotificationFragment
                fragment.adapter.submitItems(list)
                fragment.binding.loadingView.setVisibility(View.GONE)
                fragment.binding.loadingView.stopShimmer()
            }
            1 -> {
                val list = value as ArrayList<app.base.ListItem>
                val fragment = target as PostListFragment
                fragment.adapter.submitItems(list)
                fragment.binding.loadingView.setVisibility(View.GONE)
                fragment.binding.loadingView.stopShimmer()
            }
            // Profile screen: stops the shimmer and the pull-to-refresh indicator before
            // submitting, so both end even when the list is empty.
            2 -> {
                val list = value as ArrayList<app.base.ListItem>
                val activity = target as ProfileActivity
                activity.binding.loadingLayout.loadingView.stopShimmer()
                activity.binding.loadingLayout.loadingView.setVisibility(View.GONE)
                activity.binding.refreshLayout.setRefreshing(false)
                activity.adapterFeed.submitItems(list)
            }
            3 -> {
                val set = value as LinkedHashSet<Any?>
                val fragment = target as FeedFragment
                fragment.binding.toolbar.shimmerView.stopShimmer()
                fragment.binding.toolbar.shimmerView.setVisibility(View.GONE)
                // Scrolls to the top only after a pull-to-refresh and only when the adapter
                // already held rows. The count is read before the new feed is submitted.
                if (fragment.binding.refreshLayout.isRefreshing) {
                    fragment.binding.refreshLayout.setRefreshing(false)
                    val adapter = fragment.binding.rvQuestAnswer.adapter
                    if ((adapter?.itemCount ?: 0) > 0) {
                        fragment.binding.rvQuestAnswer.smoothScrollToPosition(0)
                    }
                }
                // toList copies the set, so inserting banners never changes the emitted set.
                val feed = set.toList()
                val bannerView = fragment.bannerView
                // Banners go in only when the flag is on, the user is not VIP, a banner view
                // exists, the feed has items, and the copy is an ArrayList that add can change.
                if (FeatureFlags.getInstance().isEnabled("ads_in_feed")) {
                    val user = (AdManager.userModelLazy.value as app.storage.UserPrefs).userModel()
                    val isVip = user?.type == UserTypeEnum.VIP
                    val bannerFeedRepeat = AppSettings.getInstance().bannerFeedRepeat
                    if (!isVip && bannerView != null && feed.isNotEmpty() && feed is ArrayList<Any?>) {
                        val size = feed.size
                        var inserted = 0
                        // Put the banner after every bannerFeedRepeat items
                        for (index in 0..size step bannerFeedRepeat) {
                            if (index != 0 && index < feed.size) {
                                feed.add(index + inserted, bannerView)
                                inserted++
                            }
                        }
                    }
                }
                fragment.adapterFeed.submitItems(feed as List<app.base.ListItem>)
                // A load-more requested earlier runs once the feed is submitted: the page is
                // bumped first (currentPage 2 requests page 3), then loading is set. The flag is
                // cleared even without a scroll listener, which drops the request.
                if (fragment.viewModel.pendingLoadMore) {
                    val scrollListener = fragment.adapterFeed.scrollListener
                    if (scrollListener != null) {
                        val page = ++scrollListener.currentPage
                        scrollListener.adapter.loadMoreListener?.onLoadMore(page)
                        scrollListener.loading = true
                    }
                    fragment.viewModel.pendingLoadMore = false
                }
            }
            4 -> {
                val list = value as ArrayList<app.multilevel.ExpandableItem>
                val fragment = target as ListingFragment
                val context = fragment.requireContext()
                // A new adapter is built on every emission that has rows; the adapter reads its first
                // row, and an empty list (the view model's empty state) leaves the page without one.
                if (list.isNotEmpty()) {
                    fragment.documentAdapter = ListingAdapter(fragment.clickListener, list, context)
                    fragment.binding.multiLevelList.setAdapter(fragment.documentAdapter)
                }
                // These steps also run for empty emissions, so the shimmer stops and the list
                // shows either way.
                fragment.binding.setViewModel(fragment.viewModel)
                fragment.binding.shimmerLayout.stopShimmer()
                fragment.binding.multiLevelList.setVisibility(View.VISIBLE)
                fragment.binding.executePendingBindings()
            }
            // Result screen: outside SELECTED and SHARE modes the adapter's selection is cleared;
            // in those modes it takes the selected answers from the mode.
            5 -> {
                val list = value as ArrayList<Any?>?
                val fragment = target as ResultFragment
                fragment.viewModel.isLoading.set(false)
                fragment.binding.shimmer.stopShimmer()
                val mode = fragment.viewModel.mode
                if (mode != SelectionMode.SELECTED && mode != SelectionMode.SHARE) {
                    val resultAdapter = fragment.resultAdapter
                    resultAdapter.selection = null
                    if (list != null) {
                        val items = resultAdapter.items as ArrayList<Any?>
                        // The diff must be computed before clear, because the callback is given
                        // the same items list that is then emptied and refilled.
                        val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(items, list, 2))
                        items.clear()
                        items.addAll(list)
                        diffResult.dispatchUpdatesTo(resultAdapter)
                    }
                } else {
                    val resultAdapter = fragment.resultAdapter
                    resultAdapter.selection = mode?.selected?.answers
                    if (list != null) {
                        val items = resultAdapter.items as ArrayList<Any?>
                        val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(items, list, 2))
                        items.clear()
                        items.addAll(list)
                        diffResult.dispatchUpdatesTo(resultAdapter)
                    }
                }
                // A non-empty list shows the list view. An empty one sets only the empty-state
                // flag matching the tab type and leaves the list's visibility as it was.
                if (list!!.isNotEmpty()) {
                    fragment.binding.list.setVisibility(View.VISIBLE)
                } else {
                    fragment.viewModel.showEmptyQuestion.set(fragment.viewModel.tabType == TabContentType.QUESTION)
                    fragment.viewModel.showEmptyTheory.set(fragment.viewModel.tabType == TabContentType.THEORY)
                }
            }
            // Suggestion screen: uses the same diff-then-replace order. The shimmer is hidden and
            // the list shown only once a non-empty list arrives, so empty results keep the shimmer
            // running.
            6 -> {
                val list = value as List<Any?>
                val activity = target as SuggestActivity
                val suggestAdapter = activity.suggestAdapter
                val items = suggestAdapter.items as ArrayList<Any?>
                val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(items, list, 5))
                items.clear()
                items.addAll(list)
                diffResult.dispatchUpdatesTo(suggestAdapter)
                if (list.isNotEmpty()) {
                    activity.binding.shimmerLayout.setVisibility(View.GONE)
                    activity.binding.recyclerView.setVisibility(View.VISIBLE)
                    activity.binding.shimmerLayout.stopShimmer()
                }
            }
            else -> {
                (target as DataLoadStateListener).onDataLoadStateChanged(value)
            }
        }
    }

    /** An observer of (event, value) pairs made from [block]. */
    constructor(block: (Pair<*, *>) -> Unit) : this(block, LAMBDA)

    companion object {
        /** The type of an observer made from a lambda. */
        const val LAMBDA = -100
    }
}
