// Stand-in for kotlinx.coroutines' internal BufferedChannelKt constants: b = SEGMENT_SIZE,
// k = the receive waiter marker, m = SUSPEND, n = FAILED, o = SUSPEND_NO_WAITER.
package Kb;

public final class e_2 {
    public static final long b = 32;
    public static final Object k = new Object();
    public static final Object m = new Object();
    public static final Object n = new Object();
    public static final Object o = new Object();

    private e_2() {}
}
