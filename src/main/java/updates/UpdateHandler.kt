package updates

/** A handler the profile screens' shared dispatcher calls with each value. */
fun interface UpdateHandler {
    fun invoke(value: Any?)
}
