// Stand-in for kotlinx.coroutines' internal ChannelSegment: e is the segment id, a() frees a cell,
// h() marks the segment as no longer needed (onSlotCleaned / cleanPrev).
package Kb;

public class k_2<E> {
    public final long e;

    public k_2(long id) {
        this.e = id;
    }

    public void a() {}

    public void h() {}
}
