/*
 * Holds the state of one ranking tab and starts its requests. loadRanking fetches the latest rank
 * alongside the first page, plus the list page for any index. Results go through
 * RankingDataObserver and ListLoadCallback into LiveData that the fragment observes. Requests are
 * kept in disposables and the sign-in subscription in compositeDisposable, so that each can be
 * cleared separately. The view and tabRank must be set before loading.
 */
package app.gamerank

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.jalbevan.giaibai.model.GameRankModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.state.PageState

import app.base.BaseViewModel
import app.base.ServiceLocator
import app.diamond.GameType
import app.dispatch.MultiCallback
import app.list.ListLoadCallback
import app.ranking.RankPeriod
import app.repository.EventRepository
import app.storage.UserPrefs
import io.reactivex.rxjava3.disposables.CompositeDisposable
import k4.KoinApp
import pc.InstanceDefinition
import rc.LazyMode

class RankingViewModel : BaseViewModel() {

    /**
     * Assigned by the fragment; the error path of RankingDataObserver needs it.
     */
    lateinit var view: RankingFragment
    val rankList = MutableLiveData< ArrayList<GameRankModel>>()
    val latestRank = MutableLiveData<GameRankModel>()

    /**
     * Resolved on first use, not at construction.
     */
    val apiService by lazy { KoinApp.koin().container.resolve(InstanceDefinition("", EventRepository::class, LazyMode.NONE)) as EventRepository }

    private val userPrefs: UserPrefs by lazy { ServiceLocator(this, 0).invoke() as UserPrefs }
    /**
     * This initializer reads userPrefs, so the lazy lookup runs when the view model is built.
     */
    val user = MutableLiveData<UserModel?>(userPrefs.userModel())

    val pageState: PageState = PageState()

    /**
     * Both request branches read this; it must be set before loadRanking.
     */
    lateinit var tabRank: RankPeriod

    val tabTitle = ObservableField<Any?>("")

    var gameType: GameType = GameType.FLAPPY

    fun userData(): UserPrefs = userPrefs

    fun loadRanking(page_index: Int) {
        // Only the first page also asks for the latest rank; for example, page_index 2 sends the
        // list request alone.
        if (page_index == 0) {
            val latestRankRequest = apiService.fetchEventWithLimit(
                gameType.id.toString(),
                tabRank.type,
            )
            // Each subscription is added to disposables so it can be disposed together with the
            // others.
            disposables.add(latestRankRequest.subscribe(RankingDataObserver(this, 0)::invoke, MultiCallback(8)))
        }
        val rankListRequest = tabRank.getApi(gameType, apiService, page_index)
        // Success goes to ListLoadCallback with the page index, and failure goes to
        // RankingDataObserver kind 1, which calls the view's onError.
        disposables.add(rankListRequest.subscribe(ListLoadCallback(this, page_index, 2)::invoke, RankingDataObserver(this, 1)::invoke))
    }

    /** Drops the requests still running, so a reload starts clean. */
    fun cancelRequests() = disposables.clear()
    /** The page's sign-in subscription: kept apart from the requests, so a reload keeps it. */
    val compositeDisposable = CompositeDisposable()
    override fun onCleared() {
        // Drops the sign-in subscription when the view model is destroyed, since onDestroyView may
        // not have removed it yet.
        compositeDisposable.clear()
        super.onCleared()
    }
}
