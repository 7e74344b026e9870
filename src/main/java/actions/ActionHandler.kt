package actions

/** A handler the profile screens' shared dispatcher calls with each value. */
fun interface ActionHandler {
    fun invoke(value: Any?)
}
