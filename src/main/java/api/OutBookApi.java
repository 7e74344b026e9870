package api;

import com.jalbevan.giaibai.model.OutBookInAppRequest;
import com.jalbevan.giaibai.model.OutBookInAppResult;
import com.jalbevan.giaibai.model.OutbookInAppAnswerModel;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Questions outside the books: a search by keyword, and the answers of one question.
 */
public interface OutBookApi {
    @POST("v1/outbook/search")
    Single<OutBookInAppResult> buyOutBookInApp(@Body OutBookInAppRequest request);

    @GET("v1/outbook/{id}/answers")
    Single<List<OutbookInAppAnswerModel>> getOutBook(@Path("id") int id);
}
