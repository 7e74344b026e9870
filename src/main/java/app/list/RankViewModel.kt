package app.list

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.RankingApiWrapper
import com.jalbevan.giaibai.model.RankModel
import com.jalbevan.giaibai.model.state.PageState
import dispatch.ConsumerDispatcher
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode
import ranking.RankTab
import java.util.concurrent.Callable

/** One ranking tab (week, all time, diamonds): its pages of users and the screen's title. */
class RankViewModel : BaseViewModel() {
    /** Set by RankingFragment.onCreateView, before any page loads. */
    lateinit var view: RankingFragment
    var tabRank = RankTab.ALL
    val message = ObservableField<String>()
    val isVisible = ObservableField(true)
    val pageState = PageState()
    val rankLiveData = MutableLiveData<ArrayList<RankModel>>()
    var currentPage = 0

    private val rankApi by lazy {
        KoinApp.koin().container.resolve(InstanceDefinition("", RankingApiWrapper::class, LazyMode.NONE)) as RankingApiWrapper
    }

    /** Loads the page after the last one loaded. */
    val loadingListener = Callable { loadRanks(currentPage + 1) }

    /** More pages may load until one comes back empty. */
    fun canAction(): Boolean = !pageState.isEndLoadMore.get()

    /** Page 0 replaces the list, a later page is appended (ListLoadCallback kind 0). */
    fun loadRanks(page: Int) {
        currentPage = page
        val observer = ConsumerSingleObserver(
            ConsumerDispatcher(ListLoadCallback(this, page, 0), 0),
            ConsumerDispatcher({ view.onError(it as Throwable) }, 1)
        )
        tabRank.getApi(rankApi, page).subscribe(observer)
        disposables.add(observer)
    }
}
