/*
 * Declares the three ranking endpoints as Retrofit Singles, each paged by skip and limit.
 */
package api;

import com.jalbevan.giaibai.model.RankModel;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The three social ranking tabs (week, all time, diamonds), paged by SkipCount and MaxResultCount.
 */
public interface RankingApi {
    /**
     * The week's ranking; ignoreCached is sent as IgnoreCached=true or IgnoreCached=false.
     */
    @GET("v1/ranking/week")
    Single<List<RankModel>> getRanking(@Query("SkipCount") int skip,
                                       @Query("MaxResultCount") int limit,
                                       @Query("IgnoreCached") boolean ignoreCached);

    /**
     * The all-time ranking.
     */
    @GET("v1/ranking/all")
    Single<List<RankModel>> getWeeklyRanking(@Query("SkipCount") int skip,
                                             @Query("MaxResultCount") int limit);

    /**
     * The diamond ranking.
     */
    @GET("v1/ranking/diamond")
    Single<List<RankModel>> getMonthlyRanking(@Query("SkipCount") int skip,
                                              @Query("MaxResultCount") int limit);
}
