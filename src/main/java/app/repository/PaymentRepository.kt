/*
 * Wraps a PaymentApi and exposes the same interface, so it can stand wherever the API is expected
 * while adding thread handling. Each method hands the request to mPaymentApi and returns its
 * Single with the io and main-thread schedulers attached. Only getRedeemableProducts changes the
 * data, sorting it through ListTransformer kind 1. savePurchase adds no logic of its own and goes
 * through purchase.
 */
package app.repository

import api.PaymentApi
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.InAppProductModel
import com.jalbevan.giaibai.model.PaymentModel
import com.jalbevan.giaibai.model.PurchaseModel
import com.jalbevan.giaibai.model.RedeemableProductModel
import com.jalbevan.giaibai.model.RedeemableTicketModel
import com.jalbevan.giaibai.model.VipToDiamondModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Each PaymentApi call is forwarded to mPaymentApi, subscribed on the io scheduler and observed on
 * the main thread.
 */
class PaymentRepository(private val mPaymentApi: PaymentApi, pref: UserPrefs) : PaymentApi {
    /**
     * subscribeOn sets the thread on which the API Single is subscribed, so the request starts off
     * the main thread. observeOn moves the success or error callback to the main thread, where
     * views can be updated.
     */
    override fun getProductById(id: Int): Single<InAppProductModel> {
        return mPaymentApi.getProductById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPurchaseHistory(page: Int): Single<Any> {
        return mPaymentApi.getPurchaseHistory(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPaymentMethods(): Single<List<InAppProductModel>> {
        return mPaymentApi.getPaymentMethods().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getOrderById(id: Int): Single<Any> {
        return mPaymentApi.getOrderById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getRedeemableProducts(): Single<List<RedeemableProductModel>> {
        // This is the only call whose result is mapped first, with ListTransformer(1). The others
        // pass the API result straight into the chain.
        val mapped = mPaymentApi.getRedeemableProducts().map { ListTransformer(1)(it) as List<RedeemableProductModel> }
        // The map sits before observeOn, so the sort runs on the thread the API result arrives on,
        // not on the main thread. Kind 1 returns a new, stably sorted list.
        return mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getWallet(): Single<Any> {
        return mPaymentApi.getWallet().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getProductByCode(productId: String): Single<InAppProductModel> {
        return mPaymentApi.getProductByCode(productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getTransaction(id: Int): Single<Any> {
        return mPaymentApi.getTransaction(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * savePurchase delegates here, so both return the same scheduler chain.
     */
    override fun purchase(body: PurchaseModel): Single<PaymentModel> {
        return mPaymentApi.purchase(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getRedeemableTickets(): Single<List<RedeemableTicketModel>> {
        return mPaymentApi.getRedeemableTickets().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun loadRate(): Single<List<VipToDiamondModel>> {
        return mPaymentApi.loadRate().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** A store purchase is recorded on the server (the purchase endpoint), which credits it. */
    fun savePurchase(body: PurchaseModel): Single<PaymentModel> = purchase(body)
    override fun redeemProduct(id: String): Single<com.jalbevan.giaibai.model.RedeemableProductResultModel> {
        return mPaymentApi.redeemProduct(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The expression-bodied methods from here on build the same io-to-main chain as the
     * block-bodied ones above.
     */
    override fun getEvoucher(id: Int): Single<com.jalbevan.giaibai.model.RedeemableProductResultModel> =
        mPaymentApi.getEvoucher(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun redeemTicket(id: String): Single<RedeemableTicketModel> =
        mPaymentApi.redeemTicket(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun buyVip(body: com.jalbevan.giaibai.model.DrataDorModel): Single<com.jalbevan.giaibai.model.DrataDorModel> =
        mPaymentApi.buyVip(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun exchangeVip(body: VipToDiamondModel): Single<VipToDiamondModel> =
        mPaymentApi.exchangeVip(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
