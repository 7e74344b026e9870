package titles

/** Asked to refresh a screen's title. */
fun interface TitleListener {
    fun updateTitle()
}
