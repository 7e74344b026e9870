package app.gamerank

import androidx.databinding.j_2
import androidx.lifecycle.D_2

import com.jalbevan.giaibai.model.GameRankModel
import com.jalbevan.giaibai.model.state.PageState

import app.base.BaseViewModel
import app.diamond.GameType
import app.dispatch.MultiCallback
import app.list.ListLoadCallback
import app.ranking.RankPeriod
import app.repository.EventRepository
import app.rx.functions.ConsumerOnSuccess
import app.rx.functions.PurchaseCallback
import app.support.LazyFactory

import Ta.c_2

class RankingViewModel : BaseViewModel() {

    lateinit var view: RankingFragment
    val rankList = D_2< ArrayList<GameRankModel>>()
    val latestRank = D_2<GameRankModel>()

    val apiService by LazyFactory.b { EventRepository() }

    val pageState: PageState = PageState()

    /**
     * This must be set before loadRanking runs, or reading it throws; RankingFragment sets it in
     * onCreateView.
     */
    lateinit var tabRank: RankPeriod

    val tabTitle = j_2<Any?>("")

    var gameType: GameType = GameType.FLAPPY

    fun loadRanking(page_index: Int) {
        // The latest rank is fetched only with the first page; later pages only add to the list.
        if (page_index == 0) {
            val latestRankRequest = apiService.fetchEventWithLimit(
                gameType.id.toString(),
                tabRank.type,
            )
            val latestRankObserver = c_2(1, ConsumerOnSuccess(RankingDataObserver(this, 0), 23),
                MultiCallback(8))
            latestRankRequest.d(latestRankObserver)
            // Each subscription is added to compositeDisposable so it can be disposed together
            // with the others.
            compositeDisposable.a(latestRankObserver)
        }
        // The list request runs for every page, including page 0, alongside the latest-rank
        // request.
        val rankListRequest = tabRank.getApi(gameType, apiService, page_index)
        val rankListObserver = c_2(1, ConsumerOnSuccess(
            ListLoadCallback(this, page_index, 2), 22), PurchaseCallback(
            RankingDataObserver(this, 1), 20))
        rankListRequest.d(rankListObserver)
        compositeDisposable.a(rankListObserver)
    }

}
