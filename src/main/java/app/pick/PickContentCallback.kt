package app.pick

/**
 * A paged search screen that can show its input page (the second) or its result page (the first).
 * Each screen implements one pair of names; the other pair calls it.
 */
interface PickContentCallback {
    fun scrollToInputPage(): Unit = showSecondPage()

    fun scrollToResultPage(): Unit = showFirstPage()

    fun showSecondPage(): Unit = scrollToInputPage()

    fun showFirstPage(): Unit = scrollToResultPage()
}
