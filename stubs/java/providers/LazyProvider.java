// Stands for firebase-components' Provider (not served): hands out a lazily made instance.
package providers;

public interface LazyProvider {
    Object get();
}
