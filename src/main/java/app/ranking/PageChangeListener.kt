/*
 * Refreshes the newly selected ViewPager page, with the behaviour picked by the integer tag given
 * at construction. Each tag casts the owner to one fixed screen type and looks the selected page
 * up in that screen's adapter cache or list. It then reloads the page once through its view model,
 * hands it data, or gives it an empty content list. When the page is not created yet, tags 2 and 4
 * post a TaskDispatcher with a 500 ms delay instead. Only onPageSelected does work, and a tag that
 * does not match the owner's type fails with a ClassCastException.
 */
package app.ranking

import androidx.core.content.edit
import androidx.viewpager.widget.ViewPager
import app.answers.CallbackAdapter
import app.answers.SocialTabFragment
import app.base.BaseFragment
import app.category.CategoryTabsDialog
import app.gamerank.RankingFragment
import app.pick.PickDialogFragment
import app.scan.ScanFragment as PickFragment
import app.model.content.PickTab
import dispatch.ConsumerDispatcher as ConsumerAdapter
import app.repository.RequestAction
import content.pick.PickFragment as ScanFragment
import app.scan.result2.ScanResultFragment
import app.scan.result2.TaskDispatcher
import app.feed.FeedFragment as SocialFragment
import app.ui.solver.CategoryFragment
import app.ui.solver.CategoryResultHandler
import com.jalbevan.giaibai.view.custom.BottomSheetViewPager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

    // tag selects the owner type and how its selected page gets refreshed
    class PageChangeListener (val owner: Any, val tag:Int) : ViewPager.OnPageChangeListener {
        private fun onPageRestored(item: Int){}

        private fun onPageReset(item: Int){}

        private fun onPageShown(item: Int){}

        private fun onPageHidden(item: Int){}

        private fun onPageLoaded(item: Int){}

        private fun onPageReleased(item: Int){}

        private fun onPageRefreshed(item: Int){}

        private fun onPageCleared(item: Int){}

        private fun onPageFrameA(positionOffset: Float,  item: Int,  positionOffsetPixels: Int){}

        private fun onPageFrameB(positionOffset: Float,  item: Int,  positionOffsetPixels: Int){}

        private fun onPageFrameC(positionOffset: Float,  item: Int,  positionOffsetPixels: Int){}

        private fun onPageFrameD(positionOffset: Float,  item: Int,  positionOffsetPixels: Int){}

        private fun onPageFrameE(positionOffset: Float,  item: Int,  positionOffsetPixels: Int){}

        private fun onPageFrameF(positionOffset: Float,  item: Int,  positionOffsetPixels: Int){}

        private fun onPageFrameG(positionOffset: Float,  item: Int,  positionOffsetPixels: Int){}

        private fun onPageFrameH(positionOffset: Float,  item: Int,  positionOffsetPixels: Int){}

        /**
         * Scroll offsets and scroll state changes are not used here; the interface requires both
         * methods.
         */
        override fun onPageScrolled(item: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageScrollStateChanged(item: Int) {

        }

        /**
         * item is the index of the page just selected, and every branch uses it as the key into
         * the owner's fragment cache or list.
         */
        override fun onPageSelected(item: Int) {
            when (tag){
                0->{
                    // Tag 0 reloads a ranking page only while its enabled flag is true, and clears
                    // the flag at the end, so selecting the same page again keeps the list already
                    // loaded.
                    val f = (owner as RankFragment).pagerAdapter.fragmentCache.get(item) as RankingFragment
                    if (f.enabled) {
                        // Earlier requests are cancelled and the page state is reset before page 0
                        // is requested, so the reload starts from the first page.
                        f.viewModel.cancelRequests()
                        f.viewModel.pageState.reset()
                        f.viewModel.loadRanking(0)
                        // Setting the view model again and executing pending bindings pushes the
                        // new state to the views at once instead of on the next frame.
                        f.binding.setViewModel(f.viewModel)
                        f.binding.executePendingBindings()
                        f.enabled = false
                    }
                }
                5-> {
                    val pickDialog = owner as PickDialogFragment
                    // Only the SCAN sheet's page is refreshed. Other tabs are left alone.
                    if (pickDialog.viewModel.pickType == PickTab.SCAN) {
                        (pickDialog.pagePagerAdapter.fragmentCache.get(item) as ScanFragment).applyContentList(null)
                    }
                }
                2->{
                    val resultFragment = owner as ScanResultFragment
                    // Tag 2 gives the selected result page the adapter's shared searchData; the
                    // nullable cast lets a page that is not created yet fall through to the
                    // delayed task below.
                    val fragment = resultFragment.adapter.fragments.get(item) as BaseFragment?
                    if(fragment!=null){
                        fragment.onData(resultFragment.adapter.searchData)
                    }else{
                        // The TaskDispatcher gets code 0, this listener and the owner, and runs
                        // from the pager's message queue after 500 ms.
                        resultFragment.binding.viewPager.postDelayed(TaskDispatcher(0,this,owner), 500L)
                    }
                }
                3->{
                    // Tag 3 uses a nullable cast, so a page missing from the list is skipped
                    // without error.
                    val fragment = ((owner as SocialFragment).pagerAdapter.fragments.get(item) as SocialTabFragment?)
                    fragment?.apply {
                        // This return leaves onPageSelected itself, so a feed page whose enabled
                        // flag is already false is not reloaded.
                        if (!enabled) return
                        viewModel.cancelRequests()
                        viewModel.pageState.reset()
                        // The shimmer starts and the old items are cleared and announced to the
                        // adapter before loadPage(0), so the page shows a placeholder instead of
                        // stale items.
                        binding.toolbar.shimmerView.startShimmer()
                        feedAdapter.items.clear()
                        feedAdapter.notifyDataSetChanged()
                        viewModel.loadPage(0)
                        binding.toolbarViewModel = viewModel
                        // Clearing enabled limits this reload to once per page;
                        // executePendingBindings then applies the toolbar binding immediately.
                        enabled = false
                        binding.executePendingBindings()
                    }
                }
                4-> {
                    val dialog = owner as CategoryTabsDialog
                    val dialogViewModel = dialog.viewModel
                    // Tag 4 remembers the last tab for each category. For category id 7 and page
                    // 2, the value 2 is stored under the key CategoryTab7. The !! throws if the
                    // dialog has no category.
                    val categoryId = dialog.category!!.id
                    dialogViewModel.preferences.sharedPref.edit {
                        putInt("CategoryTab$categoryId", item)
                    }
                    // A page the adapter has not created yet is null here, and a TaskDispatcher
                    // with code 18 is posted on the dialog's root view to run 500 ms later.
                    val fragment = dialog.pageAdapter.fragmentCache.get(item) as CategoryFragment?
                    if (fragment == null) dialog.binding.root.postDelayed(
                        TaskDispatcher(
                            18,
                            this,
                            owner
                        ), 500L) else {
                        val viewModel = fragment.viewModel
                        if (viewModel.needsReload) {
                            // needsReload is cleared before the request starts, so selecting the
                            // tab again while it loads does not start a second request.
                            viewModel.needsReload = false
                            viewModel.isLoading.set(true)
                            val categoryType = viewModel.categoryType
                            if (categoryType != null) {
                                val request = viewModel.repository.listDocumentsByCategory(viewModel.session.getSolverClassId(), viewModel.categoryId, categoryType.id, true, true)
                                    .flatMap { app.repository.ListTransformer(11)(it) as io.reactivex.rxjava3.core.Single<ArrayList<*>> }
                                val requestAction = RequestAction(6)
                                val scheduler = AndroidSchedulers.mainThread()
                                // ConsumerSingleObserver calls its first consumer with the success
                                // value and its second with the error. Both go to a
                                // CategoryResultHandler, built with 0 for results and 1 for
                                // errors.
                                val observer = ConsumerSingleObserver(
                                    ConsumerAdapter(CategoryResultHandler(viewModel, 0), 3),
                                    CallbackAdapter(CategoryResultHandler(viewModel, 1), 24)
                                )
                                // The request ends with requestAction and delivers on the main thread.
                                request.doFinally(requestAction).observeOn(scheduler).subscribe(observer)
                                // Registered only after subscribing succeeds.
                                viewModel.disposables.add(observer)
                            }
                        }
                    }
                }
                1->{
                    val pickFragment = owner as PickFragment
                    // Tag 1 mirrors tag 5 for a PickFragment owner, checking selectedTab instead
                    // of pickType.
                    if(pickFragment.viewModel.selectedTab==PickTab.SCAN) {
                        (pickFragment.pagerAdapter.fragmentCache.get(item) as ScanFragment).applyContentList(null)
                    }
                }
                // Tag 6 only asks the bottom sheet pager to measure and lay out again, with the
                // newly selected page in place.
                6->{
                    (owner as BottomSheetViewPager).requestLayout()
                }
                else->{
                    // Any other tag treats the owner as a RankFragment and runs the same one-time
                    // reload as tag 0.
                    val f = (owner as RankFragment).pagerAdapter.fragmentCache.get(item) as RankingFragment
                    if (f.enabled) {
                        f.viewModel.cancelRequests()
                        f.viewModel.pageState.reset()
                        f.viewModel.loadRanking(0)
                        f.binding.setViewModel(f.viewModel)
                        f.binding.executePendingBindings()
                        f.enabled = false
                    }
                }

            }
        }

    }
