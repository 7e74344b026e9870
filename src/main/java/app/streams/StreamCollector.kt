package app.streams

/** Receives the values of a [Stream]. */
interface StreamCollector {
    suspend fun emit(value: Any?)
}
