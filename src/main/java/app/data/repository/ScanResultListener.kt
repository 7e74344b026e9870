/*
 * A fun interface that hands back one ScanModel, so a lambda can receive it.
 */
package app.data.repository

import com.jalbevan.giaibai.model.ScanModel

fun interface ScanResultListener {
    fun onScanResult(result: ScanModel)
}
