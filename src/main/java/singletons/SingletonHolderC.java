package singletons;

import bb.h;

public abstract class SingletonHolderC {
    /**
     * Created once, when this class is first initialized. SingletonSupplier index 1 returns it.
     */
    public static final h INSTANCE = new h();
}
