package tasks

/** A handler the profile screens' shared dispatcher calls with each value. */
fun interface IndexedTask {
    fun invoke(value: Any?)
}
