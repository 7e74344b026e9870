package data

import com.jalbevan.giaibai.data.local.DaoManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** The scans of a class stored in the local database. */
class LocalScanRepository(private val db: DaoManager) {
    fun loadScans(classId: Int): Single<List<*>> =
        db.scanDao().loadScans(classId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) as Single<List<*>>
}
