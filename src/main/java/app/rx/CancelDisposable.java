package app.rx;

import disposable.Disposable;

import http.ApiCall;

public final class CancelDisposable implements Disposable {

    public final ApiCall upstream;
    /**
     * Declared volatile because dispose may run on a different thread than the one executing the
     * call.
     */
    public volatile boolean disposed;

    public CancelDisposable(ApiCall upstream) {
        this.upstream = upstream;
    }

    @Override
    public void dispose() {
        disposed = true;
        upstream.cancel();
    }
}
