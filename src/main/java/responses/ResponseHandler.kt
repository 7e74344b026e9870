package responses

/** A handler the profile screens' shared dispatcher calls with each value. */
fun interface ResponseHandler {
    fun invoke(value: Any?)
}
