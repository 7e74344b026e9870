package events

/** A handler the profile screens' shared dispatcher calls with each value. */
fun interface EventHandler {
    fun invoke(value: Any?)
}
