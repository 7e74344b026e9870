// Stand-in for the RxJava 2-era internal observer that a Task success is handed to (holds the
// upstream disposable, d = downstream observer). Not served under a usable name.
package Wa;

import io.reactivex.rxjava3.disposables.Disposable;
import java.util.concurrent.atomic.AtomicReference;

public class c_2 extends AtomicReference<Disposable> {
    public Object d;

    public void onComplete() {}
}
