package app.scan

/**
 * State of the page search: nothing asked yet, nothing found, or a match (ScanSucceed).
 */
sealed class ScanResult {
    object Idle : ScanResult()
    object Empty : ScanResult()
}
