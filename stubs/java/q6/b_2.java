// Stand-in for com.google.firebase.inject.Provider (Firebase, not served).
package q6;

public interface b_2<T> {
    T get();
}
