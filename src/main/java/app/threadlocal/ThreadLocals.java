package app.threadlocal;

public abstract class ThreadLocals {

    /**
     * Always 0, assigned in the static initializer below.
     */
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        // The thread locals are created and then not kept.
        ThreadLocal[] locks = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locks[i] = new ThreadLocal();
        }
    }
}
