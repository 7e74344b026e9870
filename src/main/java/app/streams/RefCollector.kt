package app.streams

import kotlin.jvm.internal.Ref

/** Keeps the latest value in [ref] and passes each value on to [downstream]. */
class RefCollector(private val ref: Ref.ObjectRef<Any?>, private val downstream: StreamCollector) : StreamCollector {
    override suspend fun emit(value: Any?) {
        ref.element = value
        downstream.emit(value)
    }
}
