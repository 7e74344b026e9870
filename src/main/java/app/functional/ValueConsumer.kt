package app.functional

/** Accepts one value. */
fun interface ValueConsumer {
    fun accept(value: Any?)
}
