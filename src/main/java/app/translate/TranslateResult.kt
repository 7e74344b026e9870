package app.translate

/**
 * What the translate page shows: nothing (TranslateEmpty), a translation under way
 * (TranslateLoading) or a translation (TranslateSucceed).
 */
abstract class TranslateResult

object TranslateEmpty : TranslateResult()

object TranslateLoading : TranslateResult()
