package app.scan.result2

/**
 * State of the out-of-book search: no questions found (ScanEmpty) or the questions (ScanSucceed).
 */
abstract class ScanResult

object ScanEmpty : ScanResult()
