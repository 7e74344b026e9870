/*
 * Holds the ComputationScheduler that SingletonSupplier returns for index 0.
 */
package singletons;

import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;

public abstract class SingletonHolderA {
    public static final ComputationScheduler INSTANCE = new ComputationScheduler();
}
