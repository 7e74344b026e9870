// Stand-in for kotlinx.coroutines' internal ChannelResult.closed(cause) wrapper: the result of a
// receive from a closed channel.
package Kb;

public final class h {
    public final Object a;

    public h(Object cause) {
        this.a = cause;
    }
}
