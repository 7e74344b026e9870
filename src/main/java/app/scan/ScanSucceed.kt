/*
 * Result state carrying the model that a successful scan search found.
 */
package app.scan

import com.jalbevan.giaibai.model.ScanContentModel

data class ScanSucceed(var scan: ScanContentModel) : ScanResult()
