package app.repository

import api.RankingApi
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.RankModel

class RankingApiWrapper(
    private val rankingApi: RankingApi,
    pref: UserPrefs
) : RankingApi {

    /**
     * Each ranking call maps its response through CategoryTabsViewModel with its own code: 2 here,
     * 3 weekly, 4 monthly. page and size are passed through unchanged.
     */
    override fun getRanking(page: Int, size: Int, flag: Boolean): La.o_2<List<RankModel>> {
        val request = rankingApi.getRanking(page, size, flag)
        val subscribed = Za.c_2(request, CategoryTabsViewModel(2), 1).f(hb.f_2.b)
        return Za.b_2(3, subscribed, Ma.b_2.a())
    }

    override fun getWeeklyRanking(page: Int, size: Int): La.o_2<List<RankModel>> {
        val request = rankingApi.getWeeklyRanking(page, size)
        val subscribed = Za.c_2(request, CategoryTabsViewModel(3), 1).f(hb.f_2.b)
        return Za.b_2(3, subscribed, Ma.b_2.a())
    }

    override fun getMonthlyRanking(page: Int, size: Int): La.o_2<List<RankModel>> {
        val request = rankingApi.getMonthlyRanking(page, size)
        val subscribed = Za.c_2(request, CategoryTabsViewModel(4), 1).f(hb.f_2.b)
        return Za.b_2(3, subscribed, Ma.b_2.a())
    }
}
