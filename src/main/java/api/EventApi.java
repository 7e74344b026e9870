/*
 * Declares event and game endpoints as Retrofit Singles. Event calls are keyed by an event code or
 * id, and game calls by gameId as text. No request is sent until its Single is subscribed.
 */
package api;

import com.jalbevan.giaibai.model.EventModel;
import com.jalbevan.giaibai.model.EventResultModel;
import com.jalbevan.giaibai.model.GameFinishModel;
import com.jalbevan.giaibai.model.GameItemModel;
import com.jalbevan.giaibai.model.GamePrizeModel;
import com.jalbevan.giaibai.model.GameRankModel;
import com.jalbevan.giaibai.model.GameScoreModel;
import com.jalbevan.giaibai.model.GameStartModel;
import com.jalbevan.giaibai.model.QuestModel;
import com.jalbevan.giaibai.model.TicketMethodModel;
import com.jalbevan.giaibai.model.request.GameBuyItemRequest;
import com.jalbevan.giaibai.model.request.GameFinishRequest;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Events (tickets, the lucky wheel) and the games played with tickets. gameId is the game type's
 * id as text.
 */
public interface EventApi {
    /**
     * The running titles of the event with this code, as plain strings.
     */
    @GET("v1/event/{code}/running-titles")
    Single<List<String>> fetchEventByCode(@Path("code") String code);

    /**
     * The event itself, looked up by its code.
     */
    @GET("v1/event/{code}")
    Single<EventModel> getEventByCode(@Path("code") String code);

    /**
     * The ways a ticket can be earned.
     */
    @GET("v1/event/ticket-methods")
    Single<List<TicketMethodModel>> fetchActiveEvents();

    /**
     * Requests a ticket by one of those methods; method goes into the path.
     */
    @POST("v1/event/ticket/{method}")
    Single<Object> requestTicket(@Path("method") String method);

    /**
     * How many tickets the user has left.
     */
    @GET("v1/event/ticket-remain")
    Single<Integer> getTicketRemain();

    /**
     * One spin for the event, returning its result.
     */
    @POST("v1/event/{eventId}/spin")
    Single<EventResultModel> spin(@Path("eventId") String eventId);

    /**
     * The items of the game with this id.
     */
    @GET("v1/game/{gameId}/items")
    Single<List<GameItemModel>> fetchEventLog(@Path("gameId") String gameId);

    /**
     * The user's score in this game.
     */
    @GET("v1/game/{gameId}/score")
    Single<GameScoreModel> fetchEventRewards(@Path("gameId") String gameId);

    /**
     * The game's quests.
     */
    @GET("v1/game/{gameId}/quests")
    Single<List<QuestModel>> getQuests(@Path("gameId") String gameId);

    /**
     * Sends the same request, with the same result type, as getQuests.
     */
    @GET("v1/game/{gameId}/quests")
    Single<List<QuestModel>> fetchEventDetails(@Path("gameId") String gameId);

    /**
     * Claims a quest's prize; both ids go into the path as text.
     */
    @POST("v1/game/{gameId}/quest/{questId}/claim")
    Single<GamePrizeModel> claimQuest(@Path("gameId") String gameId, @Path("questId") String questId);

    /**
     * Buys a game item, sending the request as the body.
     */
    @POST("v1/game/{gameId}/buy-item")
    Single<Object> buyItem(@Path("gameId") String gameId, @Body GameBuyItemRequest request);

    /**
     * Starts a game; the body can be any object the converter can serialise, and the answer is the
     * start data.
     */
    @POST("v1/game/{gameId}/start")
    Single<GameStartModel> submitScore(@Path("gameId") String gameId, @Body Object body);

    /**
     * Ends a game, sending the finish request as the body.
     */
    @POST("v1/game/{gameId}/finish")
    Single<GameFinishModel> finishGame(@Path("gameId") String gameId, @Body GameFinishRequest request);

    /**
     * type is the ranking period (1 all time, 2 today, 3 yesterday).
     */
    @GET("v1/game/{gameId}/ranking")
    Single<List<GameRankModel>> fetchPage(@Path("gameId") String gameId,
                                          @Query("type") int type,
                                          @Query("SkipCount") int skip,
                                          @Query("MaxResultCount") int limit);

    /**
     * The user's own rank in the game for the given ranking period.
     */
    @GET("v1/game/{gameId}/my-rank")
    Single<GameRankModel> fetchEventWithLimit(@Path("gameId") String gameId, @Query("type") int type);
}
