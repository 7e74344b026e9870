/*
 * Decorates OutBookApi so each call sends its request on the io scheduler and delivers its result
 * on the Android main thread; arguments and results pass through the wrapped instance unchanged.
 */
package app.repository

import api.OutBookApi
import com.jalbevan.giaibai.model.OutBookInAppRequest
import com.jalbevan.giaibai.model.OutBookInAppResult
import com.jalbevan.giaibai.model.OutbookInAppAnswerModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class OutBookApiWrapper(
    private val outBookApi: OutBookApi
) : OutBookApi {

    override fun buyOutBookInApp(request: OutBookInAppRequest): Single<OutBookInAppResult> {
        return outBookApi.buyOutBookInApp(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getOutBook(id: Int): Single<List<OutbookInAppAnswerModel>> {
        return outBookApi.getOutBook(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
