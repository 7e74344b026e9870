package app.repository

import api.PaymentApi
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.PurchaseModel

/**
 * Each PaymentApi call is forwarded to mPaymentApi and goes through the same Za.b_2 chain with 3,
 * hb.f_2.b and Ma.b_2.a().
 */
class PaymentRepository(private val mPaymentApi: PaymentApi, pref: UserPrefs) : PaymentApi {
    override fun getProductById(id: Int): La.o_2<*> {
        return Za.b_2(3, mPaymentApi.getProductById(id).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun getPurchaseHistory(page: Int): La.o_2<*> {
        return Za.b_2(3, mPaymentApi.getPurchaseHistory(page).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun getPaymentMethods(): La.o_2<*> {
        return Za.b_2(3, mPaymentApi.getPaymentMethods().f(hb.f_2.b), Ma.b_2.a())
    }

    override fun getOrderById(id: Int): La.o_2<*> {
        return Za.b_2(3, mPaymentApi.getOrderById(id).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun getRedeemableProducts(): La.o_2<*> {
        // This is the only call whose result is mapped first, with ItemTransformer(1). The others
        // pass the API result straight into the chain.
        val mapped = Za.c_2(mPaymentApi.getRedeemableProducts(), ItemTransformer(1), 1)
        return Za.b_2(3, mapped.f(hb.f_2.b), Ma.b_2.a())
    }

    override fun getWallet(): La.o_2<*> {
        return Za.b_2(3, mPaymentApi.getWallet().f(hb.f_2.b), Ma.b_2.a())
    }

    override fun getProductByCode(productId: String): La.o_2<*> {
        return Za.b_2(3, mPaymentApi.getProductByCode(productId).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun getTransaction(id: Int): La.o_2<*> {
        return Za.b_2(3, mPaymentApi.getTransaction(id).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun purchase(body: PurchaseModel): La.o_2<*> {
        return Za.b_2(3, mPaymentApi.purchase(body).f(hb.f_2.b), Ma.b_2.a())
    }
}
