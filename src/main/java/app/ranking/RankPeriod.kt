package app.ranking

import La.o_2
import app.repository.EventRepository
import com.jalbevan.giaibai.model.GameRankModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.games.GameTypeEnum

enum class RankPeriod(val type:Int,val title:String) {
    TODAY(2,"Hôm Nay"),
    YESTERDAY(3,"Hôm Qua"),
    ALL(1,"Tất Cả");

    companion object

    /**
     * Pages hold 20 rows, with offset pageIndex*20. For example, page 2 requests offset 40, count
     * 20.
     */
    fun getApi(typeGame: GameTypeEnum, api: EventRepository, pageIndex:Int): o_2<List<GameRankModel>> = api.fetchPage(typeGame.id.toString(),type,pageIndex*20,20)
    /**
     * A null user or a missing rank gives 0.
     */
    fun getRankUser(item: UserModel?)= when(this){
        TODAY -> item?.statistics?.diamondRank?:0
        YESTERDAY -> item?.rank?:0
        else -> item?.rank?:0
    }
}
