package app.translate

/**
 * What the translate page shows: nothing (EMPTY) or a translation (TranslateSucceed).
 */
abstract class TranslateResult {
    object EMPTY : TranslateResult()
}
