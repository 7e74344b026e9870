/*
 * Wraps a PublishSubject and keeps the last non-null value sent. Setting value, onNext, postEvent
 * and post all go through the setter, which stores the value and emits it. Subscribing, errors,
 * completion and status queries are passed straight to the inner subject. As with any
 * PublishSubject, a new subscriber gets only later values, not the stored one.
 */
package state

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/** An app-wide event stream: setting [value] sends it to every current subscriber. */
class StateHolder<T : Any> : Subject<T>() {
    private val subject = PublishSubject.create<T>()

    var value: T? = null
        set(value) {
            field = value
            // Null is stored but never emitted, since RxJava rejects null items.
            if (value != null) subject.onNext(value)
        }

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)
    /**
     * Routed through the setter so that value also reflects items pushed in as an Observer.
     */
    override fun onNext(t: T) {
        value = t
    }
    override fun onError(e: Throwable) = subject.onError(e)
    override fun onComplete() = subject.onComplete()
    override fun hasObservers() = subject.hasObservers()
    override fun hasThrowable() = subject.hasThrowable()
    override fun hasComplete() = subject.hasComplete()
    override fun getThrowable() = subject.throwable

    /** Publishes [event] to the holder's observers. */
    fun postEvent(event: T) {
        value = event
    }

    fun post(event: T) = postEvent(event)
}
