package app.pick

/**
 * A paged search screen that can show its input page (the second) or its result page (the first).
 * Each screen implements one pair of names; the other pair calls it.
 */
interface PickContentCallback {
    fun scrollToInputPage() = showSecondPage()

    fun scrollToResultPage() = showFirstPage()

    fun showSecondPage() = scrollToInputPage()

    fun showFirstPage() = scrollToResultPage()
}
