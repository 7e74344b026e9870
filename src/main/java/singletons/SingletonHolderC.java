/*
 * Holds the IoScheduler that SingletonSupplier returns for index 1.
 */
package singletons;

import io.reactivex.rxjava3.internal.schedulers.IoScheduler;

public abstract class SingletonHolderC {
    public static final IoScheduler INSTANCE = new IoScheduler();
}
