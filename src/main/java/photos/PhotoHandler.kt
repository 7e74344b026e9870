package photos

/** A handler the profile screens' shared dispatcher calls with each value. */
fun interface PhotoHandler {
    fun invoke(value: Any?)
}
