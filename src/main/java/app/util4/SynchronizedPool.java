/*
 * Wraps SimplePool so that acquire and release both run under one lock. This lets several threads
 * share a single pool.
 */
package app.util4;

public final class SynchronizedPool extends androidx.core.util.Pools.SimplePool {
    /**
     * Both overrides synchronize on this object, so an acquire and a release never interleave.
     */
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final Object acquire() {
        Object acquire;
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return acquire;
    }

    @Override
    public final boolean release(Object instance) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(instance);
        }
        return release;
    }
}
