package singletons;

import bb.p_2;

public abstract class SingletonHolderE {
    /**
     * Created once, when this class is first initialized. SingletonSupplier uses it for any index
     * other than 0 to 2.
     */
    public static final p_2 INSTANCE = new p_2();
}
