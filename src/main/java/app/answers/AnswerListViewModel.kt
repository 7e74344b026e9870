/*
 * Builds paged requests for a feed tab's answers and subscribes to them. loadPage turns a page
 * number and statusFilter into query parameters, picks a repository call by the tab's ordinal, and
 * sends success to a ListLoadCallback for that page and failures to ErrorHandler kind 0. Each
 * request's observer is held in disposables, so cancelRequests can drop it, while
 * compositeDisposable holds other subscriptions and is cleared in onCleared. tab and view must be
 * set before loadPage runs.
 */
package app.answers

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.jalbevan.giaibai.view.social.TabSocialEnum as FeedTab
import app.list.ListLoadCallback
import app.repository.PostApiWrapper
import app.support.LazyFactory
import app.viewmodel.spin.ViewModelInitializer
import com.jalbevan.giaibai.model.enums.AnswerStatusEnum
import com.jalbevan.giaibai.model.state.PageState
import dispatch.ConsumerDispatcher
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class AnswerListViewModel : BaseViewModel() {
    @JvmField
    var pendingRefresh: Boolean = false
    @JvmField
    val repository: Lazy<PostApiWrapper> = LazyFactory.create { ViewModelInitializer(this, 25)() as PostApiWrapper }
    @JvmField
    val pageState: PageState = PageState()
    @JvmField
    val resultLiveData: MutableLiveData<LinkedHashSet<com.jalbevan.giaibai.model.PostModel?>> = MutableLiveData()
    @JvmField
    var questionIds: ArrayList<String> = ArrayList()
    @JvmField
    var excludedIds: ArrayList<String> = ArrayList()
    @JvmField
    var statusFilter: AnswerStatusEnum = AnswerStatusEnum.ALL
    lateinit var view: ContentItemViewHolder
    lateinit var tab : FeedTab
    fun loadPage(page: Int) {
        val q = tab
        // Only an explicit false stops the viewed tab from loading; a null login value lets the
        // request go out. When it stops, nothing is sent or posted.
        if (q == FeedTab.VIEWED && loginState.value == false) {
            return
        }
        val map = HashMap<String, String>()
        // Pages are zero-based with ten items each, so page 2 gives SkipCount 20.
        map.put("SkipCount", (page * 10).toString())
        map.put("MaxResultCount", "10")
        val curStatus = statusFilter
        // HELPED and NEED_HELP send their apiFilter as Resolved. ADMIN_APPROVE sends
        // Resolved=false plus its apiFilter as Interacted. Any other status, such as ALL, adds no
        // filter.
        if (curStatus != AnswerStatusEnum.HELPED && curStatus != AnswerStatusEnum.NEED_HELP) {
            if (curStatus == AnswerStatusEnum.ADMIN_APPROVE) {
                map.put("Resolved", "false")
                map.put("Interacted", curStatus.apiFilter.toString())
            }
        } else {
            map.put("Resolved", curStatus.apiFilter.toString())
        }
        // The branch rests on the enum's declaration order. Ordinal 0 adds Type=1 to the list
        // call, 1 uses the list call as it is, and 2 uses fetchPage, which ignores questionIds and
        // excludedIds.
        val disp = when (q.ordinal) {
            0 -> { map.put("Type", "1"); repository.value.fetchList(map, questionIds, excludedIds) }
            1 -> { repository.value.fetchList(map, questionIds, excludedIds) }
            2 -> { repository.value.fetchPage(map) }
            else -> throw NoWhenBranchMatchedException()
        }
        val load = ListLoadCallback(this, page, 8)
        val cb = ConsumerDispatcher(load, 29)
        val err = ErrorHandler(this, 0)
        val obs = ConsumerSingleObserver(cb, ConsumerDispatcher(err, 9))
        disp.subscribe(obs)
        // Holding the observer in disposables lets cancelRequests dispose it before the response
        // arrives.
        disposables.add(obs)
    }

    /** A load-more asked for while a page of repeats came in (the list observer's name for [pendingRefresh]). */
    var pendingLoadMore by ::pendingRefresh
    /** Drops the running page requests, so a fresh load starts clean. */
    fun cancelRequests() = disposables.clear()
    /** The page's sign-in and session subscriptions: kept apart from the requests, so a fresh load keeps them. */
    val compositeDisposable = CompositeDisposable()
    /**
     * Clears compositeDisposable before the base class runs its own cleanup.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
