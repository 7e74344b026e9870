/*
 * Declares payment and redeem endpoints as Retrofit Singles. Packages, orders and purchases are
 * under v1/payment, and exchanges for diamonds and VIP are under v1/redeem. Several answers are
 * untyped Object.
 */
package api;

import com.jalbevan.giaibai.model.InAppProductModel;
import com.jalbevan.giaibai.model.PaymentModel;
import com.jalbevan.giaibai.model.PurchaseModel;
import com.jalbevan.giaibai.model.RedeemableProductModel;
import com.jalbevan.giaibai.model.RedeemableTicketModel;
import com.jalbevan.giaibai.model.VipToDiamondModel;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Diamond packages and purchases, the wallet, and what diamonds can be redeemed for.
 */
public interface PaymentApi {
    /**
     * One diamond package by its numeric id.
     */
    @GET("v1/payment/product/{id}")
    Single<InAppProductModel> getProductById(@Path("id") int id);

    /**
     * Purchase history, one page per call; page is sent in the query.
     */
    @GET("v1/payment/history")
    Single<Object> getPurchaseHistory(@Query("page") int page);

    /**
     * All diamond packages.
     */
    @GET("v1/payment/products")
    Single<List<InAppProductModel>> getPaymentMethods();

    /**
     * One order by id.
     */
    @GET("v1/payment/order/{id}")
    Single<Object> getOrderById(@Path("id") int id);

    /**
     * The products that diamonds can be redeemed for.
     */
    @GET("v1/redeem/products")
    Single<List<RedeemableProductModel>> getRedeemableProducts();

    /**
     * The user's wallet.
     */
    @GET("v1/payment/wallet")
    Single<Object> getWallet();

    /**
     * A package looked up by its store product code instead of its numeric id.
     */
    @GET("v1/payment/product-by-code/{productId}")
    Single<InAppProductModel> getProductByCode(@Path("productId") String productId);

    /**
     * One transaction by id.
     */
    @GET("v1/payment/transaction/{id}")
    Single<Object> getTransaction(@Path("id") int id);

    /**
     * Sends a purchase; the answer is the payment record.
     */
    @POST("v1/payment/purchase")
    Single<PaymentModel> purchase(@Body PurchaseModel body);

    /**
     * The tickets that can be redeemed.
     */
    @GET("v1/redeem/tickets")
    Single<List<RedeemableTicketModel>> getRedeemableTickets();

    /**
     * The exchange rates from VIP to diamonds.
     */
    @GET("v1/redeem/vip-rates")
    Single<List<VipToDiamondModel>> loadRate();

    /**
     * Redeems one product, with its id given as text.
     */
    @POST("v1/redeem/products/{id}")
    Single<com.jalbevan.giaibai.model.RedeemableProductResultModel> redeemProduct(@Path("id") String id);

    /**
     * The e-voucher with this numeric id.
     */
    @GET("v1/redeem/evoucher/{id}")
    Single<com.jalbevan.giaibai.model.RedeemableProductResultModel> getEvoucher(@Path("id") int id);

    /**
     * Redeems one ticket, with its id given as text.
     */
    @POST("v1/redeem/tickets/{id}")
    Single<RedeemableTicketModel> redeemTicket(@Path("id") String id);

    /**
     * Buys VIP; the same model type is sent and returned.
     */
    @POST("v1/redeem/vip")
    Single<com.jalbevan.giaibai.model.DrataDorModel> buyVip(@Body com.jalbevan.giaibai.model.DrataDorModel body);

    /**
     * Exchanges VIP for diamonds, sending and receiving the rate model.
     */
    @POST("v1/redeem/vip-to-diamond")
    Single<VipToDiamondModel> exchangeVip(@Body VipToDiamondModel body);
}
