// Stand-in for an RxJava internal state holder (not served under a usable name): c = done.
package Wa;

public final class e_2 {
    private e_2() {}

    public static final Object c = new Object();
}
