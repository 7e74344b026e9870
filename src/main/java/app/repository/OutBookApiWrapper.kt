package app.repository

import api.OutBookApi
import com.jalbevan.giaibai.model.OutBookInAppRequest

/**
 * Both calls are pass-throughs with the same wrapping as the other API wrappers.
 */
class OutBookApiWrapper(
    private val outBookApi: OutBookApi
) : OutBookApi {

    override fun buyOutBookInApp(request: OutBookInAppRequest): La.o_2<Any?> {
        return Za.b_2(3, outBookApi.buyOutBookInApp(request).f(hb.f_2.b), Ma.b_2.a())
    }

    override fun getOutBook(id: Int): La.o_2<Any?> {
        return Za.b_2(3, outBookApi.getOutBook(id).f(hb.f_2.b), Ma.b_2.a())
    }
}
