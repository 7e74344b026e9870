package app.repository

import com.jalbevan.giaibai.model.PromotionCodeModel
import api.PromotionApi
import app.list.CallbackDispatcher
import app.moderation.CallbackAdapter
import app.storage.UserPrefs

class PromotionApiWrapper(
    val userApi: UserRepository,
    private val promotionApi: PromotionApi,
    pref: UserPrefs
) : PromotionApi {

    /**
     * Unlike the other two calls, the response first goes through CallbackDispatcher, built with
     * this wrapper, before the shared wrapping.
     */
    override fun applyPromotionCode(code: String): La.o_2<PromotionCodeModel> {
        val request = promotionApi.applyPromotionCode(code)
        val mapper = CallbackAdapter(CallbackDispatcher(this, 26), 24)
        val subscribed = Za.c_2(request, mapper, 0).f(hb.f_2.b)
        return Za.b_2(3, subscribed, Ma.b_2.a())
    }

    /**
     * This is a plain pass-through with the shared wrapping.
     */
    override fun getPromotionCodes(): La.o_2<Any?> {
        return Za.b_2(3, promotionApi.getPromotionCodes().f(hb.f_2.b), Ma.b_2.a())
    }

    override fun checkPromotionCode(code: String): La.o_2<Any?> {
        return Za.b_2(3, promotionApi.checkPromotionCode(code).f(hb.f_2.b), Ma.b_2.a())
    }
}
