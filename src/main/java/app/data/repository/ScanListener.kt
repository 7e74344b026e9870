package app.data.repository

import com.jalbevan.giaibai.model.ScanModel

/** Told when a scan row is tapped. */
interface ScanListener {
    fun onScanClick(item: ScanModel)
}
