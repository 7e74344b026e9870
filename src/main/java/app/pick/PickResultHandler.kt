/*
 * Handles background load results: mode 0 stores a suggestion list as the selected items. Any
 * other mode takes a scan and fills the scan result, the loading flag and the title.
 */
package app.pick

import app.support.toPageNumber
import com.jalbevan.giaibai.model.ScanModel
import app.model.content.PickTab

class PickResultHandler(
    private val viewModel: PickViewModel,
    private val mode: Int
) : (Any?) -> Unit, results.ResultHandler {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                viewModel.selectedItems.set(result as ArrayList<*>?)
            }
            else -> {
                val scanModel = result as ScanModel?
                if (scanModel != null) {
                    val listPageHasContent = scanModel.document?.listPageHasContent
                    // Only a document with at least one page of content sets scanResult, which
                    // makes PageObserver build the pager. A null or empty list leaves the pager
                    // unbuilt and turns loading on.
                    if (listPageHasContent != null && listPageHasContent.isNotEmpty()) {
                        viewModel.scanResult.set(scanModel)
                    } else {
                        viewModel.loading.set(true)
                    }
                    var titleScan = scanModel.name
                    val b = scanModel.name
                    viewModel.titleName = b
                    if (viewModel.pickType == PickTab.SCAN) {
                        titleScan = "Trang ${viewModel.pickType.scan?.page.toString().toPageNumber()} ${titleScan}"
                    }
                    viewModel.titleText.set(titleScan)
                }
            }
        }
    }
}
