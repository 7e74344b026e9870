package repository

import android.util.Log
import com.jalbevan.giaibai.model.ScanModel
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs once a scan's page contents are stored: the scan is marked downloaded and saved, on the
 * IO scheduler. (R8 had merged it into app.callbacks.CallbackRouter as kind 28.)
 */
class ScanSavedAction(private val scan: ScanModel, private val repository: DataRepository) : Action {
    override fun run() {
        // The flag is set before the update so the stored row includes it.
        scan.isDownloaded = true
        repository.db.scanDao().saveScan(scan).subscribeOn(Schedulers.io())
            .subscribe({}, { Log.e("DataRepository", "scan ${scan.id} not saved", it) })
    }
}
