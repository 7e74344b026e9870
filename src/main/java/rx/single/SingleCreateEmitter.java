/*
 * The atomically held upstream Disposable doubles as the emitter's state: swapping in
 * DisposeState.DISPOSED marks it terminated. So onSuccess and tryOnError together deliver to the
 * RequestObserver at most once, and each disposes whatever upstream was stored. The same class
 * also serves as an inner observer of a CompletableMergeObserver, removing itself from the
 * parent's set before forwarding. The constructor used sets the role, and the casts on downstream
 * need callers to use only the matching methods.
 */
package rx.single;

import rx.core.CompletionObserver;
import rx.core.RequestObserver;
import rx.disposables.Disposable;
import rx.disposal.DisposeState;
import rx.sources.CompletableMergeObserver;

import java.util.concurrent.atomic.AtomicReference;

/** Kind 0 emits a single result to a {@link RequestObserver}; kind 1 is an inner observer of a {@link CompletableMergeObserver}. The upstream {@link Disposable} is held atomically. */
public final class SingleCreateEmitter
extends AtomicReference<Disposable>
implements Disposable, CompletionObserver {
    public final int kind;
    public final Object downstream;

    public SingleCreateEmitter(RequestObserver downstream) {
        kind = 0;
        this.downstream = downstream;
    }

    public SingleCreateEmitter(CompletableMergeObserver parent) {
        kind = 1;
        downstream = parent;
    }

    public void onSuccess(Object value) {
        Object current = get();
        DisposeState disposed = DisposeState.DISPOSED;
        // This plain read skips the atomic swap when the emitter has already terminated.
        if (current != disposed) {
            // getAndSet makes check-and-mark atomic: of two racing terminal calls, only one sees a
            // previous value other than DISPOSED.
            Disposable previous = getAndSet(disposed);
            if (previous != disposed) {
                RequestObserver observer = (RequestObserver) this.downstream;
                try {
                    // A null value is turned into an error for the observer rather than being
                    // passed on.
                    if (value == null) {
                        observer.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        observer.onSuccess(value);
                    }
                } finally {
                    // previous is null when no upstream was set before termination, so there is
                    // nothing to dispose.
                    if (previous != null) {
                        previous.dispose();
                    }
                }
            }
        }
    }

    /**
     * Returns true only when this call delivered the error, and false when the emitter had already
     * terminated.
     */
    public boolean tryOnError(Throwable error) {
        Object current = get();
        DisposeState disposed = DisposeState.DISPOSED;
        if (current != disposed) {
            Disposable previous = getAndSet(disposed);
            if (previous != disposed) {
                try {
                    ((RequestObserver) this.downstream).onError(error);
                } finally {
                    if (previous != null) {
                        previous.dispose();
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposeState.setOnce(this, disposable);
    }

    @Override
    public final void dispose() {
        DisposeState.dispose(this);
    }

    @Override
    public void onComplete() {
        CompletableMergeObserver parent = (CompletableMergeObserver) this.downstream;
        // Removing this from the parent's set comes before forwarding, so the parent no longer
        // tracks a finished inner observer when it reacts.
        parent.set.delete(this);
        parent.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        CompletableMergeObserver parent = (CompletableMergeObserver) this.downstream;
        parent.set.delete(this);
        parent.onError(throwable);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // AtomicReference.toString prints the currently held Disposable, or DISPOSED after
                // termination.
                return SingleCreateEmitter.class.getSimpleName() + "{" + super.toString() + "}";
            default:
                return super.toString();
        }
    }
}
