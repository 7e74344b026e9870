package app.drawing

/** Takes the result of a drawing scan step. */
fun interface ScanResultHandler {
    fun invoke(value: Any?)
}
