// Stand-in for kotlinx.coroutines' internal ChannelResult companion: b is the "failed" result.
package Kb;

public final class j_2 {
    public static final Object b = new Object();

    private j_2() {}
}
