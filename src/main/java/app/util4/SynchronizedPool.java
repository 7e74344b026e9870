package app.util4;

/**
 * Acquire a() and release c() share one lock object. Calls from different threads therefore run
 * one at a time.
 */
public final class SynchronizedPool extends Y.d_2 {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final Object a() {
        Object acquire;
        synchronized (this.lock) {
            acquire = super.a();
        }
        return acquire;
    }

    @Override
    public final boolean c(Object instance) {
        boolean release;
        synchronized (this.lock) {
            release = super.c(instance);
        }
        return release;
    }
}
