/*
 * Stamps each scan with the category id, then starts two independent steps for that category:
 * after deleteByClassId completes, ResultSaveRunnable follows up with the scans, and after
 * clearByClassId completes, the repository applies the scan zip. The two subscriptions are not
 * ordered relative to each other, and the stamped list is returned at once.
 */
package app.repository

import android.content.Context
import com.jalbevan.giaibai.model.ScanModel
import repository.DataRepository

class ScanClassIdLambda(
    private val repo: DataRepository,
    private val categoryId: Int,
    private val version: Int,
    private val context: Context
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val scans = input as List<ScanModel>
        // The input objects are changed in place, so the caller's list carries the new classId
        // too.
        scans.forEach { scan ->
            scan.classId = categoryId
        }

        val solverDao = repo.scanDao
        solverDao.deleteByClassId(categoryId)
            .subscribe(ResultSaveRunnable(repo, scans, categoryId, version))
        
        solverDao.clearByClassId(categoryId)
            .subscribe(io.reactivex.rxjava3.functions.Action { repo.applyScanZip(context, categoryId, scans) })
        
        return scans
    }
}
