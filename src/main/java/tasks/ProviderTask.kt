package tasks

/** A function the profile screens' shared dispatcher applies to a value. */
fun interface ProviderTask {
    fun invoke(value: Any?): Any?
}
