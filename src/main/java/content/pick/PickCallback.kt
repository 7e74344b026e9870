package content.pick

/** Takes what the user picked in the content picker. */
fun interface PickCallback {
    fun invoke(value: Any?)
}
