/*
 * Turns one of several source types into an Observable. The kind set at construction picks the
 * branch in subscribeActual and the cast applied to source. Kind 0 runs a duplicated HTTP call
 * synchronously, 2 races several observables, 3 hands an emitter to a task, 4 and 5 emit array or
 * list elements, and 1, 6 and the default pass the observer to a wrapper. Branches 0, 4 and 5
 * check disposal between steps, so a disposed subscriber gets no more signals. The list
 * constructor fixes kind 5.
 */
package app.rx;

import http.ApiCall;
import http.Response;
import http.UserApi;

import reactive.Observable;
import reactive.Observer;
import reactive.ApiRequest;

import flowable.RingBuffer;

import convert.SourceAdapter;
import convert.ToObservableObserver;

import operators.CreateEmitter;
import operators.DataRepository;
import operators.IteratorDisposable;
import operators.RaceObserver;
import operators.SubscriberBridge;

import race.RaceCoordinator;

import empty.EmptyDisposable;

import failure.CombinedException;

import checks.RxSchedulers;

import app.scan.SearchTask;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.support.FatalErrors;
import app.support.ErrorReporter;

// Emits the values of a source; kind tells which type the source has.
public final class ObservableAdapter extends Observable {

    /**
     * Values 0 to 6 select a branch, and any other value goes to the default branch, which expects
     * an ApiRequest.
     */
    public final int kind;
    public final Object source;

    public ObservableAdapter(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (kind) {
            case 0: {
                // execute runs on the object returned by duplicate, not on source itself.
                ApiCall upstream = ((UserApi) source).duplicate();
                CancelDisposable disposable = new CancelDisposable(upstream);
                // onSubscribe comes before execute, so the observer can dispose first, and the
                // check after it then skips the request.
                observer.onSubscribe(disposable);
                if (!disposable.disposed) {
                    // hasSuccess tells a throw from onComplete apart from earlier failures: after
                    // completion a throwable is only reported, since onError may not follow
                    // onComplete.
                    boolean hasSuccess = false;
                    try {
                        Response response = ((UserApi) upstream).execute();
                        if (!disposable.disposed) {
                            observer.onNext(response);
                        }
                        if (!disposable.disposed) {
                            hasSuccess = true;
                            observer.onComplete();
                        }
                    } catch (Throwable t) {
                        FatalErrors.throwIfFatal(t);
                        if (hasSuccess) {
                            ErrorReporter.report(t);
                        } else {
                            if (!disposable.disposed) {
                                try {
                                    observer.onError(t);
                                } catch (Throwable inner) {
                                    FatalErrors.throwIfFatal(inner);
                                    // If onError itself throws, both throwables are combined and
                                    // reported instead of being propagated.
                                    ErrorReporter.report(new CombinedException(t, inner));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                ToObservableObserver delegate = new ToObservableObserver(observer, 0);
                ((SourceAdapter) source).subscribe(delegate);
                return;
            }
            case 2: {
                Observable[] sources = (Observable[]) source;
                int count = sources.length;
                // With no sources the observer completes at once; with one source it subscribes
                // directly and no race is set up.
                if (count == 0) {
                    EmptyDisposable.complete(observer);
                    return;
                }
                if (count == 1) {
                    sources[0].subscribe(observer);
                    return;
                }
                RaceCoordinator parent = new RaceCoordinator(observer, count);
                RaceObserver[] subscribers = (RaceObserver[]) parent.observers;
                int len = subscribers.length;
                for (int i = 0; i < len; i++) {
                    // Observer indices start at 1, so a winner value of 0 means no source has won
                    // yet.
                    subscribers[i] = new RaceObserver(parent, i + 1, (Observer) parent.downstream);
                }
                AtomicInteger index = (AtomicInteger) parent.winner;
                // The winner is set to 0 before any source is subscribed, so the loop below starts
                // with no winner.
                index.lazySet(0);
                ((Observer) parent.downstream).onSubscribe(parent);
                // Stops subscribing once one source has won.
                for (int i = 0; i < len; i++) {
                    // For example, if source 0 emits synchronously and wins, sources 1 onward are
                    // never subscribed.
                    if (index.get() != 0) break;
                    sources[i].subscribe(subscribers[i]);
                }
                return;
            }
            case 3: {
                // The emitter is given to onSubscribe before the task runs, and an exception
                // thrown by the task's subscribe goes to the emitter's onError.
                CreateEmitter emitter = new CreateEmitter(observer);
                observer.onSubscribe(emitter);
                try {
                    ((SearchTask) source).subscribe(emitter);
                } catch (Throwable t) {
                    FatalErrors.throwIfFatal(t);
                    emitter.onError(t);
                }
                return;
            }
            case 4: {
                Object[] items = (Object[]) source;
                DataRepository subscription = new DataRepository(observer, items);
                observer.onSubscribe(subscription);
                // If the fused flag is set after onSubscribe, no items are pushed from this loop.
                if (subscription.fused) {
                    return;
                }
                int count = items.length;
                int i = 0;
                while (i < count) {
                    if (subscription.disposed) return;
                    Object item = items[i];
                    // A null element stops emission with an error naming its index after the
                    // earlier elements were sent; for example [a, null, b] gives onNext(a), then
                    // an error for index 1.
                    if (item == null) {
                        subscription.downstream.onError(new NullPointerException(strings.ExceptionFactory.join(i, "The element at index ", " is null")));
                        return;
                    }
                    subscription.downstream.onNext(item);
                    i++;
                }
                // Disposal is checked again because the last onNext may have disposed the
                // subscription.
                if (!subscription.disposed) {
                    subscription.downstream.onComplete();
                }
                return;
            }
            case 5: {
                Iterator iterator;
                boolean hasNext;
                // Failures while getting the iterator or its first hasNext go to
                // EmptyDisposable.error, and no subscription object is created.
                try {
                    List list = (List) source;
                    iterator = list.iterator();
                    hasNext = iterator.hasNext();
                } catch (Throwable t) {
                    FatalErrors.throwIfFatal(t);
                    EmptyDisposable.error(t, observer);
                    return;
                }
                // An empty list completes without creating the iterator subscription.
                if (!hasNext) {
                    EmptyDisposable.complete(observer);
                    return;
                }
                IteratorDisposable subscription = new IteratorDisposable(observer, iterator);
                observer.onSubscribe(subscription);
                if (!subscription.fused) {
                    // The first hasNext was already true, so the loop calls next first and hasNext
                    // after each emit, checking disposal before next and after onNext.
                    while (true) {
                        if (subscription.disposed) return;
                        Object item;
                        try {
                            item = subscription.iterator.next();
                            // A null from the iterator is turned into an error through the catch
                            // below.
                            RxSchedulers.requireNonNull(item, "The iterator returned a null value");
                        } catch (Throwable t) {
                            FatalErrors.throwIfFatal(t);
                            subscription.downstream.onError(t);
                            return;
                        }
                        subscription.downstream.onNext(item);
                        if (subscription.disposed) return;
                        try {
                            if (!subscription.iterator.hasNext()) break;
                        } catch (Throwable t) {
                            FatalErrors.throwIfFatal(t);
                            subscription.downstream.onError(t);
                            return;
                        }
                    }
                    if (!subscription.disposed) {
                        subscription.downstream.onComplete();
                    }
                }
                return;
            }
            case 6: {
                SubscriberBridge subscriber = new SubscriberBridge(observer);
                ((RingBuffer) source).subscribe(subscriber);
                return;
            }
            default: {
                ToObservableObserver delegate = new ToObservableObserver(observer, 1);
                ((ApiRequest) source).subscribe(delegate);
            }
        }
    }

    public ObservableAdapter(List list) {
        this.source = list;
        this.kind = 5;
    }
}
