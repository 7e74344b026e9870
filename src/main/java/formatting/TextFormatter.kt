package formatting

/** Turns a title value into the text shown; no value gives an empty text. */
object TextFormatter {
    fun format(value: Any?): String = value?.toString() ?: ""
}
