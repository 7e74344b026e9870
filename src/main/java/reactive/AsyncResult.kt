package reactive

/** A request's single result, as RxJava's Single. */
typealias AsyncResult = io.reactivex.rxjava3.core.Single<Any>
