package app.scan

/**
 * State of the page search: nothing asked yet, nothing found, or a match (ScanSucceed). The
 * search result binding tells the states apart by the ScanState kinds below.
 */
sealed class ScanResult : ScanState {
    object Idle : ScanResult()
    object Empty : ScanResult(), ScanEmpty
}

interface ScanState
interface ScanEmpty : ScanState
interface ScanLoading : ScanState
interface ScanError : ScanState
