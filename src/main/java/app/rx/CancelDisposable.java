/*
 * Adapts a Retrofit Call to a Disposable: dispose sets the flag and cancels the call.
 */
package app.rx;

import io.reactivex.rxjava3.disposables.Disposable;

import retrofit2.Call;

public final class CancelDisposable implements Disposable {

    public final Call upstream;
    /**
     * Volatile so a flag set by dispose on one thread is seen by a thread that is running the
     * call.
     */
    public volatile boolean disposed;

    public CancelDisposable(Call upstream) {
        this.upstream = upstream;
    }

    @Override
    public void dispose() {
        disposed = true;
        upstream.cancel();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
