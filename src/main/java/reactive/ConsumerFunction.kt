package reactive

/** A stream step that maps each value: RxJava's Function. */
typealias ConsumerFunction<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
