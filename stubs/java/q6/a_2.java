// Stand-in for com.google.firebase.inject.Deferred.DeferredHandler (Firebase, not served):
// f(provider) = handle.
package q6;

public interface a_2<T> {
    void f(b_2<T> provider);
}
