/*
 * Defines the ranking periods, each with an API type code and a tab title.
 */
package app.ranking

import io.reactivex.rxjava3.core.Single
import app.repository.EventRepository
import com.jalbevan.giaibai.model.GameRankModel
import com.jalbevan.giaibai.model.UserModel
import app.diamond.GameType

enum class RankPeriod(val type:Int,val title:String) {
    TODAY(2,"Hôm Nay"),
    YESTERDAY(3,"Hôm Qua"),
    ALL(1,"Tất Cả");

    companion object

    /**
     * Pages hold 20 entries: pageIndex 2 requests offset 40 with count 20.
     */
    fun getApi(typeGame: GameType, api: EventRepository, pageIndex:Int): Single<List<GameRankModel>> = api.fetchPage(typeGame.id.toString(),type,pageIndex*20,20)
    /**
     * TODAY reads the diamond rank from statistics, and the other periods read rank; a missing
     * user or value gives 0.
     */
    fun getRankUser(item: UserModel?)= when(this){
        TODAY -> item?.statistics?.diamondRank?:0
        YESTERDAY -> item?.rank?:0
        else -> item?.rank?:0
    }
}
