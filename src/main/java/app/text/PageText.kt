package app.text

/** The page number as shown in titles. */
object PageText {
    @JvmStatic
    fun format(page: Any): String = page.toString()
}
