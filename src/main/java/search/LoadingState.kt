package search

import app.scan.result2.ScanResult

/** The out-of-book search is waiting for the server. */
object LoadingState : ScanResult()
