/*
 * Handles the scan lists for a scan id and starts the repeating reload when there is work to do.
 * Branch 1 takes the result of refreshScans. If that list is null or empty, it loads scans from
 * LocalScanRepository and passes them to a branch 0 handler, with ResultHandler branch 5 taking
 * errors. Branch 0 schedules the reload only when some scan is not yet downloaded, while branch 1
 * schedules it for any non-empty list.
 */
package app.home

import app.moderation.CallbackAdapter
import com.jalbevan.giaibai.model.ScanModel
import data.LocalScanRepository
import app.answers.CallbackAdapter as ConsumerObserver

class ScanListHandler(
    private val presenter: ScanViewModel,
    private val scanId: Int,
    private val branch: Int
) :
    Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (branch) {
        0 -> {
            val scans = input as List<*>
            // indexOfFirst gives -1 when every scan is downloaded or the list is empty, so no
            // reload is scheduled in those cases.
            if (scans.indexOfFirst { scan ->
                    (scan as ScanModel).isDownloaded.not()
                } >= 0) {
                // An existing scanLimit value is kept, and only a null one is replaced by a random
                // value from 2 to 9.
                val provideScanLimit =
                    presenter.scanLimit.get() ?: ScanViewModel.randomStartProgress(presenter)
                presenter.scanLimit.set(provideScanLimit)
                ScanViewModel.scheduleReload(presenter, scanId, scans)
            }
            Unit
        }

        else -> {
            val scans = input as List<*>?
            if (scans.isNullOrEmpty()) {
                (presenter.localRepo.value as LocalScanRepository).loadScans(scanId)
                    .subscribe(
                            ConsumerObserver(ScanListHandler(presenter, scanId, 0), 10),
                            CallbackAdapter(ResultHandler(presenter, 5), 20)
                    )
            } else {
                // Same rule as branch 0: only a null scanLimit value is replaced by a random 2..9.
                val presetScanLimit =
                    presenter.scanLimit.get() ?: ScanViewModel.randomStartProgress(presenter)
                presenter.scanLimit.set(presetScanLimit)
                ScanViewModel.scheduleReload(presenter, scanId, scans)
            }
            Unit
        }
    }
}
