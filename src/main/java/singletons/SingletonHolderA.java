package singletons;

public abstract class SingletonHolderA {
    /**
     * Created once, when this class is first initialized. SingletonSupplier index 0 returns it.
     */
    public static final bb.d_2 INSTANCE = new bb.d_2();
}
