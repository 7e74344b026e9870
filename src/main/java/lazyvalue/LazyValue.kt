package lazyvalue

/** A value made by its initializer on first read and kept after. */
class LazyValue(initializer: () -> Any?) {
    private val lazyValue = lazy(initializer)

    fun getValue(): Any? = lazyValue.value
}
