/*
 * A request source whose subscribeActual picks one of seven wirings by kind. The sources and
 * zipper fields are reinterpreted per kind as an upstream request, an adapter, a scheduler, a task
 * runner, or a source array plus combiner. Kinds 0 to 4 wrap the observer and subscribe it
 * upstream. Kind 5 hands subscription to a task runner, and the default zips an array of sources.
 */
package rx.single;

import app.actions.ResultAction;
import app.combine.ArrayCombiner;
import app.dispatch2.DelegateHolder;
import app.moderation.CallbackAdapter;
import app.solver.MappingObserver;
import app.work2.HostDialogListener;
import app.work2.MultiTypeHolder;

import com.google.android.gms.internal.ads.av;

import rx.combining.ObserverWrapper;
import rx.combining.ZipCoordinator;
import rx.combining.ZipObserver;
import rx.core.ApiRequest;
import rx.core.RequestObserver;
import rx.core.RequestSource;
import rx.core.TaskRunner;
import rx.disposables.Disposable;
import rx.disposables.DisposableSlot;
import rx.disposal.DisposeState;
import rx.observers.CallbackObserver;
import rx.schedulers.Scheduler;
import rx.scheduling.SubscribeTask;
import rx.sources.CompletableRequest;

public final class SingleSwitchSource extends ApiRequest {
    public final int kind;
    /**
     * These have no fixed type and are cast to whatever the chosen branch expects, so a mismatched
     * pairing fails with ClassCastException at subscription.
     */
    public final Object sources;
    public final Object zipper;
    
    public SingleSwitchSource(int kind, Object sources, Object zipper) {
        this.kind = kind;
        this.sources = sources;
        this.zipper = zipper;
    }

    @Override
    public final void subscribeActual(RequestObserver observer) {
        switch (kind) {
            case 0: {
                MultiTypeHolder holder = new MultiTypeHolder(11, this, observer, false);
                ((CompletableRequest) sources).subscribe(holder);
                return;
            }
            case 1: {
                MappingObserver mappingObserver = new MappingObserver(observer, (CallbackAdapter) zipper);
                ((SingleSwitchSource) sources).subscribe(mappingObserver);
                return;
            }
            case 2: {
                HostDialogListener listener = new HostDialogListener(23, this, observer, false);
                ((ApiRequest) sources).subscribe(listener);
                return;
            }
            case 3: {
                ObserverWrapper wrapper = new ObserverWrapper(observer, (Scheduler) zipper, 1);
                ((ApiRequest) sources).subscribe(wrapper);
                return;
            }
            case 4: {
                CallbackObserver callbackObserver = new CallbackObserver(9, observer, (ResultAction) zipper);
                ((ApiRequest) sources).subscribe(callbackObserver);
                return;
            }
            case 5: {
                SubscribeTask task = new SubscribeTask(observer, (ApiRequest) sources);
                // The observer gets the task as its Disposable before scheduling, so it holds a
                // handle from the start. The handle returned by schedule is then stored in the
                // task's slot.
                observer.onSubscribe(task);
                Disposable scheduled = ((TaskRunner) zipper).schedule(task);
                DisposableSlot slot = task.slot;
                DisposeState.replace(slot, scheduled);
                return;
            }
            default: {
                RequestSource[] sourceArray = (RequestSource[]) sources;
                int length = sourceArray.length;
                int i = 0;
                // Every length other than one, zero included, goes through the coordinator.
                if (length != 1) {
                    ZipCoordinator coordinator = new ZipCoordinator(observer, length, (ArrayCombiner) zipper);
                    // onSubscribe runs before any source is subscribed. The loop also stops once
                    // the coordinator is disposed, for example by downstream or an earlier inner
                    // failure.
                    observer.onSubscribe(coordinator);
                    for (; i < length && !coordinator.isDisposed(); i++) {
                        RequestSource source = sourceArray[i];
                        if (source == null) {
                            // A null source is reported at its index and the loop ends. Sources
                            // before it stay subscribed, and those after it are never subscribed.
                            coordinator.innerError(new NullPointerException("One of the sources is null"), i);
                            return;
                        }
                        // The coordinator's observers are cast to ZipObserver[]; the i-th observer
                        // is paired with the i-th source.
                        ZipObserver zipObserver = ((ZipObserver[]) coordinator.observers)[i];
                        ((ApiRequest) source).subscribe(zipObserver);
                    }
                    return;
                }
                // a single source needs no zipping
                RequestSource source = sourceArray[0];
                av single = new av(21, observer, new DelegateHolder(this, 14));
                ((ApiRequest) source).subscribe(single);
                return;
            }
        }
    }
}
