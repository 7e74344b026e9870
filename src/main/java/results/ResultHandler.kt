package results

/** A handler the profile screens' shared dispatcher calls with each value. */
fun interface ResultHandler {
    fun invoke(value: Any?)
}
