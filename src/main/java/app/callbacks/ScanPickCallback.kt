package app.callbacks

import com.jalbevan.giaibai.model.ScanModel

/** Asked to open the picker for a scanned document. */
interface ScanPickCallback {
    fun showScanPicker(scanModel: ScanModel)
}
