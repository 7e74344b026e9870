/*
 * Declares the Retrofit endpoints for the signed-in user's profile, session, login, activity
 * history and admin ban actions, each returning an RxJava Single of the converted response.
 */
package api;

import io.reactivex.rxjava3.core.Single;

import okhttp3.RequestBody;

import com.jalbevan.giaibai.model.ActivityHistoryModel;
import com.jalbevan.giaibai.model.AuthModel;
import com.jalbevan.giaibai.model.ChangedInfoModel;
import com.jalbevan.giaibai.model.ChangedNameModel;
import com.jalbevan.giaibai.model.UserFullDetailModel;
import com.jalbevan.giaibai.model.UserModel;
import com.jalbevan.giaibai.model.UserPermissionResponse;
import com.jalbevan.giaibai.model.request.BanRequest;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {

    @GET("v1/profile/mine")
    Single<UserModel> getProfile();

    /**
     * A RequestBody parameter goes out as-is without the converter, so the caller sets its media
     * type and bytes.
     */
    @PUT("v1/profile/change-avatar")
    Single<Object> changeAvatar(@Body RequestBody payload);

    @PUT("v1/profile/change-name")
    Single<Object> changeName(@Body ChangedNameModel model);

    @GET("v1/profile/{profileId}")
    Single<UserModel> getProfileById(@Path("profileId") String profileId);

    @GET("v1/profile/changed-info")
    Single<ChangedInfoModel> getChangedInfo();

    @GET("v1/profile/invitation-code")
    Single<String> getInvitationCode();

    @GET("v1/session/current-login-info")
    Single<UserPermissionResponse> getCurrentLoginInfoCurrent();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the other endpoints here.
     */
    @POST("/api/logout")
    Single<Object> logout();

    @POST("TokenAuth/ExternalAuthenticate")
    Single<AuthModel.Response> externalAuthenticate(@Body AuthModel.Request request);

    /**
     * SkipCount and MaxResultCount page the results, so 20 and 10 are sent as
     * SkipCount=20&MaxResultCount=10; each Types element is sent as its own Types parameter.
     */
    @GET("v1/activity")
    Single<List<ActivityHistoryModel>> listActivities(
            @Query("SkipCount") int skipCount,
            @Query("MaxResultCount") int maxResultCount,
            @Query("Types") List<Integer> types
    );

    @POST("v1/admin/user/{id}/ban")
    Single<Object> banUser(@Path("id") String userId, @Body BanRequest request);

    @POST("v1/admin/user/{id}/unban")
    Single<Object> unbanUser(@Path("id") String userId);

    @GET("v1/admin/user/{id}/full-detail")
    Single<UserFullDetailModel> getUserFullDetail(@Path("id") String userId);

    @POST("v1/profile/{id}/request")
    Single<Object> sendUserRequest(@Path("id") String id);
}
