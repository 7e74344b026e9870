// Stand-in for CameraX's SettableFuture-style holder (CameraX is not served): the completer that
// finishes its future.
package app.callbacks3;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class PendingFuture {
    public CallbackToFutureAdapter.Completer<Object> completer;
}
