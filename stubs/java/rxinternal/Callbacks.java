// Stand-in for RxJava's internal Functions.EMPTY_CONSUMER in Firebase in-app messaging's shaded copy
// (library internal).
package rxinternal;

public final class Callbacks {
    private Callbacks() {}

    public static final Object NO_OP = new Object();
}
