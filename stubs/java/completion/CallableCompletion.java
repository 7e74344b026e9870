// Stand-in for RxJava's Completable.fromCallable in Firebase in-app messaging (library internal).
package completion;

import java.util.concurrent.Callable;

public class CallableCompletion {
    public CallableCompletion(Callable<?> callable, int kind) {}

    public Object doOnComplete(Object action) {
        return this;
    }
}
