package items

/** A handler the profile screens' shared dispatcher calls with each value. */
fun interface ItemHandler {
    fun invoke(value: Any?)
}
