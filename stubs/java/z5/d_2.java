// Stand-in for Firebase components' ComponentFactory (Firebase is not served): v = create.
package z5;

public interface d_2 {
    Object v(I3.n_2 container);
}
