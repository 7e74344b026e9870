/*
 * Wraps RankingApi so each of the three ranking requests is sent on the io scheduler, its response
 * is mapped to a list of RankModel by ListTransformer, and the list is delivered on the main
 * thread.
 */
package app.repository

import api.RankingApi
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.RankModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class RankingApiWrapper(
    private val rankingApi: RankingApi,
    pref: UserPrefs
) : RankingApi {

    /**
     * Each ranking call maps its response through ListTransformer with its own code: 2 here,
     * 3 weekly, 4 monthly. page and size are passed through unchanged.
     */
    override fun getRanking(page: Int, size: Int, flag: Boolean): Single<List<RankModel>> {
        val request = rankingApi.getRanking(page, size, flag)
        // A new ListTransformer is made for each response; if its output is not a List, the cast
        // fails and the Single ends with that error instead of a value.
        val subscribed = request.map { ListTransformer(2)(it) as List<RankModel> }.subscribeOn(Schedulers.io())
        return subscribed.observeOn(AndroidSchedulers.mainThread())
    }

    override fun getWeeklyRanking(page: Int, size: Int): Single<List<RankModel>> {
        val request = rankingApi.getWeeklyRanking(page, size)
        // Same shape as getRanking with code 3 and no flag, which the weekly request does not
        // take.
        val subscribed = request.map { ListTransformer(3)(it) as List<RankModel> }.subscribeOn(Schedulers.io())
        return subscribed.observeOn(AndroidSchedulers.mainThread())
    }

    override fun getMonthlyRanking(page: Int, size: Int): Single<List<RankModel>> {
        val request = rankingApi.getMonthlyRanking(page, size)
        // Same shape again with code 4.
        val subscribed = request.map { ListTransformer(4)(it) as List<RankModel> }.subscribeOn(Schedulers.io())
        return subscribed.observeOn(AndroidSchedulers.mainThread())
    }
}
