/*
 * Declares feed endpoints as Retrofit Singles: posts under v1/post and answers under v1/answer.
 * Paged lists take their paging and filter keys from a query map, sent as given. Retrofit rejects
 * a null key or value in that map, so building the call fails.
 */
package api;

import com.jalbevan.giaibai.model.AnswerModel;
import com.jalbevan.giaibai.model.CheckProfanityRequest;
import com.jalbevan.giaibai.model.CheckProfanityWordError;
import com.jalbevan.giaibai.model.PostModel;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Posts of the social feed and their answers (comments). Lists are paged through the query map
 * (SkipCount, MaxResultCount and filters); new posts and answers go as multipart bodies.
 */
public interface PostApi {
    /**
     * One post by id.
     */
    @GET("v1/post/{id}")
    Single<PostModel> getPost(@Path("id") int id);

    /**
     * The post options, untyped.
     */
    @GET("v1/post/options")
    Single<Object> getPostOptions();

    /**
     * Deletes a post; the answer is untyped.
     */
    @DELETE("v1/post/{id}")
    Single<Object> deletePost(@Path("id") int id);

    /**
     * Checks an answer's text for banned words.
     */
    @POST("v1/answer/check-profanity")
    Single<CheckProfanityWordError> checkCommentProfanity(@Body CheckProfanityRequest request);

    /**
     * Likes a post.
     */
    @POST("v1/post/{id}/like")
    Single<Object> likePost(@Path("id") int id);

    /**
     * Removes the like from a post.
     */
    @POST("v1/post/{id}/unlike")
    Single<Object> unlikePost(@Path("id") int id);

    /**
     * Reports a post with a numeric reason code; the answer is read as a string.
     */
    @POST("v1/post/{id}/report")
    Single<String> reportPost(@Path("id") int id, @Query("Reason") int reason);

    /**
     * Creates an answer from a body that the caller builds.
     */
    @POST("v1/answer")
    Single<AnswerModel> createComment(@Body RequestBody body);

    /**
     * Feed posts, paged and filtered by the map's entries.
     */
    @GET("v1/post")
    Single<List<PostModel>> getPosts(@QueryMap Map<String, Object> query);

    /**
     * Answers, paged by the map's entries.
     */
    @GET("v1/answer")
    Single<List<AnswerModel>> getComments(@QueryMap Map<String, Object> query);

    /**
     * Deletes an answer.
     */
    @DELETE("v1/answer/{id}")
    Single<Object> deleteComment(@Path("id") int id);

    /**
     * Reports an answer with a numeric reason code.
     */
    @POST("v1/answer/{id}/report")
    Single<String> reportAnswer(@Path("id") int id, @Query("Reason") int reason);

    /**
     * Likes an answer.
     */
    @POST("v1/answer/{id}/like")
    Single<Object> likeComment(@Path("id") int id);

    /**
     * Accepts one answer of a post; both ids go into the path.
     */
    @POST("v1/post/{postId}/answer/{answerId}/accept")
    Single<Object> acceptAnswer(@Path("postId") int postId, @Path("answerId") int answerId);

    /**
     * Each list element becomes its own query pair; for example, classIds [6, 7] sends
     * ClassIds=6&ClassIds=7.
     */
    @GET("v1/post/filter")
    Single<List<PostModel>> getFilteredPosts(@QueryMap Map<String, Object> query,
                                             @Query("ClassIds") List<Integer> classIds,
                                             @Query("CategoryIds") List<Integer> categoryIds);

    /**
     * The user's own posts, paged by the map.
     */
    @GET("v1/post/mine")
    Single<List<PostModel>> getMyPosts(@QueryMap Map<String, Object> query);

    /**
     * Saves a post.
     */
    @POST("v1/post/{id}/save")
    Single<Object> savePost(@Path("id") int id);

    /**
     * Creates a post from a body that the caller builds.
     */
    @POST("v1/post")
    Single<PostModel> createPost(@Body RequestBody body);

    /**
     * The saved posts, paged by the map.
     */
    @GET("v1/post/saved")
    Single<List<PostModel>> getSavedPosts(@QueryMap Map<String, Object> query);

    /**
     * Removes a post from the saved list.
     */
    @POST("v1/post/{id}/unsave")
    Single<Object> unsavePost(@Path("id") int id);

    /**
     * Follows a post.
     */
    @POST("v1/post/{id}/follow")
    Single<Object> followPost(@Path("id") int id);

    /**
     * Stops following a post.
     */
    @POST("v1/post/{id}/unfollow")
    Single<Object> unfollowPost(@Path("id") int id);

    /**
     * Checks a post's text for banned words.
     */
    @POST("v1/post/check-profanity")
    Single<CheckProfanityWordError> checkProfanity(@Body CheckProfanityRequest request);

    /**
     * Searches posts using the map's entries.
     */
    @GET("v1/post/search")
    Single<List<PostModel>> searchPosts(@QueryMap Map<String, Object> query);
}
