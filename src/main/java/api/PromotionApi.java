/*
 * Declares promotion endpoints as Retrofit Singles. Both code calls send the code as a form field
 * named Code.
 */
package api;

import com.jalbevan.giaibai.model.GiftCodeModel;
import com.jalbevan.giaibai.model.PromotionCodeModel;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Gift codes (where to find them, and entering one) and invitation codes.
 */
public interface PromotionApi {
    /**
     * Applies a gift code and returns what it gives.
     */
    @FormUrlEncoded
    @POST("v1/promotion/apply")
    Single<PromotionCodeModel> applyPromotionCode(@Field("Code") String code);

    /**
     * The places where gift codes can be found.
     */
    @GET("v1/promotion/gift-codes")
    Single<List<GiftCodeModel>> getPromotionCodes();

    /**
     * Submits an invitation code.
     */
    @FormUrlEncoded
    @POST("v1/promotion/invitation-code")
    Single<PromotionCodeModel> checkPromotionCode(@Field("Code") String code);
}
