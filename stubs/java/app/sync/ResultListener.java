// Stand-in for Firebase components' ComponentFactory (library internal; not served).
package app.sync;

public interface ResultListener {
    Object createComponent(I3.n_2 container);
}
