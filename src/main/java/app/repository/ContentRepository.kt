package app.repository

import api.ContentApi
import app.list.CallbackDispatcher
import app.storage.UserPrefs
import com.jalbevan.giaibai.model.NotificationSystemModel
import com.jalbevan.giaibai.model.NotificationUserModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Every method forwards to mApi, subscribes on the io scheduler and observes on the main thread.
 */
class ContentRepository(private val mApi: ContentApi, val pref: UserPrefs) : ContentApi {
    override fun loadDocument(id: Int): Single<Any> {
        return mApi.loadDocument(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun loadRankings(): Single<Any> {
        return mApi.loadRankings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun loadRankingPage(page: Int, size: Int): Single<List<NotificationSystemModel>> {
        return mApi.loadRankingPage(page, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun countDocuments(): Single<Int> {
        // The count is mapped through a CallbackDispatcher tied to this repository before the shared
        // chain.
        val mapped = mApi.countDocuments().map { CallbackDispatcher(this, 24)(it) as Int }
        return mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun loadNotifications(page: Int, size: Int): Single<List<NotificationUserModel>> {
        // Notifications are mapped with ListTransformer(0) before the shared chain.
        val mapped = mApi.loadNotifications(page, size).map { ListTransformer(0)(it) as List<NotificationUserModel> }
        return mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
