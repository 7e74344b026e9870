/*
 * Registers RxJava's default single, computation, IO and new-thread schedulers with RxJavaPlugins
 * at class initialization, each through a SingletonSupplier, and keeps the computation, IO and
 * new-thread results as primary, secondary and tertiary. Each init call applies any installed init
 * handler, else calls the supplier.
 */
package singletons;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class SingletonRegistry {
    public static final Scheduler primary;
    public static final Scheduler secondary;
    public static final Scheduler tertiary;

    static {
        RxJavaPlugins.initSingleScheduler(new SingletonSupplier(3));
        primary = RxJavaPlugins.initComputationScheduler(new SingletonSupplier(0));
        secondary = RxJavaPlugins.initIoScheduler(new SingletonSupplier(1));
        // Read for its class-initialization side effect
        TrampolineScheduler ignored = TrampolineScheduler.instance();
        tertiary = RxJavaPlugins.initNewThreadScheduler(new SingletonSupplier(2));
    }
}
