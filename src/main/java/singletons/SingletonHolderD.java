/*
 * Holds the NewThreadScheduler that SingletonSupplier returns for index 2.
 */
package singletons;

import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;

public abstract class SingletonHolderD {
    public static final NewThreadScheduler INSTANCE = new NewThreadScheduler();
}
