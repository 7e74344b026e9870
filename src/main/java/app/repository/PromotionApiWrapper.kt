/*
 * Wraps PromotionApi so requests run on the io scheduler and results arrive on the main thread.
 * Applying a code also passes the server's answer through CallbackDispatcher(this, 26), whose
 * result is the Single returned to the caller. submitGiftCode is a second name for
 * applyPromotionCode.
 */
package app.repository

import com.jalbevan.giaibai.model.GiftCodeModel
import com.jalbevan.giaibai.model.PromotionCodeModel
import api.PromotionApi
import app.list.CallbackDispatcher
import app.storage.UserPrefs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class PromotionApiWrapper(
    val userApi: UserRepository,
    private val promotionApi: PromotionApi,
    pref: UserPrefs
) : PromotionApi {

    override fun applyPromotionCode(code: String): Single<PromotionCodeModel> {
        val request = promotionApi.applyPromotionCode(code)
        val mapper = CallbackDispatcher(this, 26)
        // CallbackDispatcher's result must be a Single of PromotionCodeModel; any other type fails
        // the cast and ends the chain as an error. subscribeOn follows the flatMap, so it covers
        // both the request and the dispatch step.
        val subscribed = request.flatMap { mapper(it) as Single<PromotionCodeModel> }.subscribeOn(Schedulers.io())
        return subscribed.observeOn(AndroidSchedulers.mainThread())
    }

    override fun getPromotionCodes(): Single<List<GiftCodeModel>> {
        return promotionApi.getPromotionCodes().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun checkPromotionCode(code: String): Single<PromotionCodeModel> {
        return promotionApi.checkPromotionCode(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** Applies a gift code the user typed. */
    fun submitGiftCode(code: String): Single<PromotionCodeModel> = applyPromotionCode(code)
}
