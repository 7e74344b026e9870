// Stand-in for Firebase components' Deferred.DeferredHandler (Firebase is not served).
package deferred;

public interface DeferredHandler {
    void handle(DeferredProvider provider);
}
