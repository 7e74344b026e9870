package app.support

/** Makes the values that the app's screens and view models create on first use. */
object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /** A value that a CaseInvoker makes on first use, typed as the caller declares it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> create(invoker: app.store.CaseInvoker): Lazy<T> = kotlin.lazy { invoker() as T }
}
