package data

import com.jalbevan.giaibai.data.local.DaoManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** The subjects (child categories) of a class as the local database holds them. */
class ScanItemsRepository(private val db: DaoManager) {
    fun getItems(classId: Int): Observable<List<*>> =
        db.contentDao().findContentById(classId).subscribeOn(Schedulers.io()).toObservable() as Observable<List<*>>
}
