/*
 * Supplies a scheduler by index: 0 gives computation, 1 IO, 2 new-thread, and any other value,
 * including the 3 used by SingletonRegistry, gives the single-thread scheduler.
 */
package singletons;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Supplier;

// Returns the holder instance selected by index
public final class SingletonSupplier implements Supplier<Scheduler> {
    public final int index;

    public SingletonSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Scheduler get() {
        // Every call returns the same holder instance, so repeated gets share one scheduler.
        switch (this.index) {
            case 0:
                return SingletonHolderA.INSTANCE;
            case 1:
                return SingletonHolderC.INSTANCE;
            case 2:
                return SingletonHolderD.INSTANCE;
            default:
                return SingletonHolderE.INSTANCE;
        }
    }
}
