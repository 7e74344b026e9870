package app.pick

/** A paged search screen that can show its input page or its result page. */
interface PickContentCallback {
    fun scrollToInputPage()

    fun scrollToResultPage()
}
