// Stand-in for Firebase components' ComponentFactory (Firebase is not served): v = create.
package z5;

public interface d_2<T> {
    T v(I3.n_2 container);
}
