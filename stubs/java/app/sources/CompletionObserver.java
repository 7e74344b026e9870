// Stand-in for an RxJava internal completion observer (not exposed): told when its source completes.
package app.sources;

public interface CompletionObserver {
    void onComplete();
}
