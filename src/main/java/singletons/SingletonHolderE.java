/*
 * Holds the SingleScheduler that SingletonSupplier returns for other indexes.
 */
package singletons;

import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;

public abstract class SingletonHolderE {
    public static final SingleScheduler INSTANCE = new SingleScheduler();
}
