package wrappers

/** A value consumer that hands the value to the wrapped function, under the name these callers use. */
typealias FunctionConsumer = ConsumerWrapper
