/*
 * Runs once a delete completes: it passes the stored results to observeScansByIds and hands what
 * comes back to ScannerCallback with the category and version it was built with.
 */
package app.repository

import app.callbacks3.ScannerCallback
import io.reactivex.rxjava3.functions.Action
import repository.DataRepository

class ResultSaveRunnable(
    private val repo: DataRepository,
    private val results: List<Any?>,
    private val categoryId: Int,
    private val version: Int
) : Action {

    override fun run() {
        val solverDao = repo.scanDao
        solverDao.observeScansByIds(results)
            .subscribe(ScannerCallback(repo, categoryId, version))
    }
}
