// Stand-in for kotlinx.coroutines' internal ChannelResult.Closed marker (a closed channel's
// result).
package Kb;

public final class i_2 {
    public final Throwable a;

    public i_2(Throwable cause) {
        this.a = cause;
    }
}
