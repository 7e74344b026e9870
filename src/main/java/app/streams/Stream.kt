package app.streams

/** A cold stream of values, delivered to a collector. */
interface Stream {
    suspend fun collect(collector: StreamCollector)
}
