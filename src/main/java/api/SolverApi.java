package api;

import com.jalbevan.giaibai.model.ContentModel;
import com.jalbevan.giaibai.model.SuggestModel;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The solver's per-user lists: what a user has solved, and the sections suggested to them. */
public interface SolverApi {
    @GET("v1/content/history")
    Single<List<ContentModel>> getHistory(@Query("userId") int userId);

    @GET("v1/section/suggestion")
    Single<List<SuggestModel>> getSuggestions(@Query("userId") int userId, @Query("limit") int limit);
}
