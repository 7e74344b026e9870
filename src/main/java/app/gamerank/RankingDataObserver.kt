package app.gamerank

import com.jalbevan.giaibai.model.GameRankModel

/**
 * Callback used by RankingViewModel:
 * kind 0 — stores the latest rank
 * other — forwards errors to the view
 */
class RankingDataObserver(
    private val viewModel: RankingViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            // Kind 0 accepts null; other kinds require a Throwable or the cast throws.
            0 -> viewModel.latestRank.postValue(arg as GameRankModel?)
            else -> viewModel.view.onError(arg as Throwable)
        }
    }
}
