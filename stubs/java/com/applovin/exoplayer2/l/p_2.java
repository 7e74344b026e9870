// Stand-in for AppLovin's shaded ExoPlayer ListenerSet (an AppLovin internal, not served); a_2 is
// its Event: the call made on each listener.
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface a_2<T> {
        void invoke(T listener);
    }

    /** IterationFinishedEvent: the call made on each listener after an iteration, with its flags. */
    public interface b_2<T> {
        void invoke(T listener, m_2 flags);
    }
}
