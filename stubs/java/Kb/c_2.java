// Stand-in for kotlinx.coroutines' internal BufferedChannel, with the members a drain of its
// undelivered elements uses: e/f = the sender/receiver counters, j = the receive segment,
// h(cause, cancel) = close, r(sendersCounter, isReceiver) = isClosed, m() = the close cause,
// l(id, start) = findSegmentReceive, A(segment, index, r, waiter) = updateCellReceive,
// C(r) = waitExpandBufferCompletion, p() = the buffer end counter. Nothing here is ever queued, so
// the channel reads as closed and empty.
package Kb;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class c_2<E> {
    volatile long sendersAndCloseStatus;
    volatile long receivers;
    volatile Object receiveSegment = new k_2<Object>(0);
    private volatile Throwable closeCause;

    public static final AtomicLongFieldUpdater<c_2> e = AtomicLongFieldUpdater.newUpdater(c_2.class, "sendersAndCloseStatus");
    public static final AtomicLongFieldUpdater<c_2> f = AtomicLongFieldUpdater.newUpdater(c_2.class, "receivers");
    public static final AtomicReferenceFieldUpdater<c_2, Object> j = AtomicReferenceFieldUpdater.newUpdater(c_2.class, Object.class, "receiveSegment");

    public boolean h(Throwable cause, boolean cancel) {
        if (closeCause != null) return false;
        closeCause = cause;
        return true;
    }

    public boolean r(long sendersCounter, boolean isReceiver) {
        return closeCause != null;
    }

    public Throwable m() {
        return closeCause;
    }

    public k_2<?> l(long id, k_2<?> start) {
        return null;
    }

    public Object A(k_2<?> segment, int index, long r, Object waiter) {
        return e_2.o;
    }

    public void C(long r) {}

    public long p() {
        return 0;
    }
}
