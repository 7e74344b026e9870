package singletons;

import bb.i_2;

public abstract class SingletonHolderD {
    /**
     * Created once, when this class is first initialized. SingletonSupplier index 2 returns it.
     */
    public static final i_2 INSTANCE = new i_2();
}
