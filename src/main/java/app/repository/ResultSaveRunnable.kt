package app.repository

import Pa.a_2
import app.callbacks3.ScannerCallback

class ResultSaveRunnable(
    private val repo: SolverRepository,
    private val results: List<Any?>,
    private val categoryId: Int,
    private val version: Int
) : a_2 {

    /**
     * The given results are looked up and passed, with categoryId and version, to ScannerCallback.
     */
    override fun run() {
        val solverDao = repo.scanDao
        solverDao.observeScansByIds(results)
            .c(Ta.c_2(ScannerCallback(repo, categoryId, version)))
    }
}
