package app.reactive

/**
 * A function from one value to another (RxJava's Function under the merged callbacks' name; the
 * method is apply_2 because those callbacks also have an unrelated apply).
 */
interface ConsumerFunction<T, R> {
    fun apply_2(p0: T): R
}
