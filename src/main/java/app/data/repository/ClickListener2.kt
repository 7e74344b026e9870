package app.data.repository

import com.jalbevan.giaibai.model.ScanModel

/** Told when a scanned book in a list is chosen. */
interface ClickListener2 {
    fun onScanClick(scan: ScanModel)
}
