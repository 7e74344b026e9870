/*
 * Defines the three ranking tabs, each with a position, a tab title, the API call that fetches its
 * ranks and the rank field it reads from a user.
 */
package ranking

import io.reactivex.rxjava3.core.Single
import com.jalbevan.giaibai.model.RankModel
import com.jalbevan.giaibai.model.UserModel
import app.repository.RankingApiWrapper

enum class RankTab(val index: Int, val title: String) {
    WEEK(0, "Giúp Tuần"),
    ALL(1, "Tổng Giúp"),
    RICH(2, "Kim Cương");

    fun getApi(rankApi: RankingApiWrapper, currentPage: Int): Single<List<RankModel>> {
        val pageSize = 20
        // Pages are fixed at 20 rows, so page 0 skips 0 rows and page 2 skips 40.
        val skip = currentPage * pageSize

        return when (this) {
            WEEK -> {    // Tab tuan
                rankApi.getRanking(skip, pageSize, false)
            }
            ALL -> {
                rankApi.getWeeklyRanking(skip, pageSize)
            }
            RICH -> {
                rankApi.getMonthlyRanking(skip, pageSize)
            }
        }
    }

    fun getRankUser (user: UserModel?) : Int {
        return when(this) {
            WEEK -> {
                // A missing user or missing statistics gives rank 0.
                user?.statistics?.weeklyRank ?: 0
            }
            ALL -> {
                user?.rank ?: 0
            }
            RICH -> {
                user?.statistics?.diamondRank ?: 0
            }
        }
    }

    companion object
}
