/*
 * Wraps each EventApi call in onMain, so the request runs on RxJava's I/O scheduler and its result
 * arrives on the Android main thread, where callers can update views. The repository keeps no
 * state of its own: pref is taken by the constructor but is not stored. There are two buyItem
 * overloads. The one taking a profile id ignores that id and forwards to the two-argument form
 * with the FLAPPY game's id and a request for one unit of the item.
 */
package app.repository

import api.EventApi
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.EventModel
import com.jalbevan.giaibai.model.EventResultModel
import com.jalbevan.giaibai.model.GameFinishModel
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.GamePrizeModel
import com.jalbevan.giaibai.model.GameRankModel
import com.jalbevan.giaibai.model.GameScoreModel
import com.jalbevan.giaibai.model.GameStartModel
import com.jalbevan.giaibai.model.QuestModel
import com.jalbevan.giaibai.model.TicketMethodModel
import com.jalbevan.giaibai.model.request.GameBuyItemRequest
import com.jalbevan.giaibai.model.request.GameFinishRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Events, tickets and the ticket games. Each call goes to eventApi, is subscribed on the io
 * scheduler and observed on the main thread.
 */
class EventRepository(private val eventApi: EventApi, pref: UserPrefs) {

    fun fetchEventByCode(code: String): Single<List<String>> = onMain(eventApi.fetchEventByCode(code))

    fun getEventByCode(code: String): Single<EventModel> = onMain(eventApi.getEventByCode(code))

    fun fetchActiveEvents(): Single<List<TicketMethodModel>> = onMain(eventApi.fetchActiveEvents())

    fun requestTicket(method: String): Single<Any> = onMain(eventApi.requestTicket(method))

    fun spin(eventId: String): Single<EventResultModel> = onMain(eventApi.spin(eventId))

    fun fetchEventLog(gameId: String): Single<List<GameItemModel>> = onMain(eventApi.fetchEventLog(gameId))

    fun fetchEventRewards(gameId: String): Single<GameScoreModel> = onMain(eventApi.fetchEventRewards(gameId))

    fun getQuests(gameId: String): Single<List<QuestModel>> = onMain(eventApi.getQuests(gameId))

    fun fetchEventDetails(gameId: String): Single<List<QuestModel>> = onMain(eventApi.fetchEventDetails(gameId))

    fun claimQuest(gameId: String, questId: String): Single<GamePrizeModel> = onMain(eventApi.claimQuest(gameId, questId))

    /**
     * The profile overload below also ends here, with gameId fixed to FLAPPY's id and the count
     * fixed to 1.
     */
    fun buyItem(gameId: String, request: GameBuyItemRequest): Single<Any> = onMain(eventApi.buyItem(gameId, request))

    /** Starts a game: one ticket is spent and the game's record id and key come back. */
    fun submitScore(gameId: String, body: Any): Single<GameStartModel> = onMain(eventApi.submitScore(gameId, body))

    fun finishGame(gameId: String, request: GameFinishRequest): Single<GameFinishModel> =
        onMain(eventApi.finishGame(gameId, request))

    /**
     * skip and limit page through the ranking; for example skip 20 with limit 10 asks for entries
     * 21 to 30. type is passed to the API unchanged.
     */
    fun fetchPage(gameId: String, type: Int, skip: Int, limit: Int): Single<List<GameRankModel>> =
        onMain(eventApi.fetchPage(gameId, type, skip, limit))

    fun fetchEventWithLimit(gameId: String, type: Int): Single<GameRankModel> =
        onMain(eventApi.fetchEventWithLimit(gameId, type))

    /**
     * subscribeOn places the request on an I/O thread. observeOn then moves only the steps after
     * it to the main thread, so callers receive results there.
     */
    private fun <T : Any> onMain(request: Single<T>): Single<T> =
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Buys one [itemId] of the flappy game's shop for the signed-in profile. */
    fun buyItem(profileId: String?, itemId: String): Single<Any> =
        buyItem(app.diamond.GameType.FLAPPY.id.toString(), GameBuyItemRequest(itemId, 1))
}
