package singletons;

import java.util.concurrent.Callable;

// Returns the holder instance selected by index
public final class SingletonSupplier implements Callable {
    public final int index;

    public SingletonSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object call() {
        // Indices 0, 1 and 2 pick holders A, C and D. Any other value, not only 3, returns holder
        // E.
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
