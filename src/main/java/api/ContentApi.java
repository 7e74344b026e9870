/*
 * Each method maps to one notification endpoint as a Retrofit Single, and the request is sent only
 * when that Single is subscribed.
 */
package api;

import com.jalbevan.giaibai.model.NotificationSystemModel;
import com.jalbevan.giaibai.model.NotificationUserModel;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Notifications: the system ones (paged), the user's own (paged), the unread count, and marking
 * one or all as read.
 */
public interface ContentApi {
    /**
     * Marks the notification with this id as read.
     */
    @PUT("v1/notification/{id}/read")
    Single<Object> loadDocument(@Path("id") int id);

    /**
     * Marks all of the user's notifications as read; the answer is untyped.
     */
    @PUT("v1/notification/read-all")
    Single<Object> loadRankings();

    /**
     * Skips skip items, then returns up to limit; for example, skip 20 and limit 10 gives items 21
     * to 30.
     */
    @GET("v1/notification/system")
    Single<List<NotificationSystemModel>> loadRankingPage(@Query("SkipCount") int skip,
                                                          @Query("MaxResultCount") int limit);

    /**
     * The number of unread notifications.
     */
    @GET("v1/notification/unread-count")
    Single<Integer> countDocuments();

    /**
     * The user's own notifications, paged like the system list.
     */
    @GET("v1/notification/mine")
    Single<List<NotificationUserModel>> loadNotifications(@Query("SkipCount") int skip,
                                                          @Query("MaxResultCount") int limit);
}
