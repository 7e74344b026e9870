// Stand-in for AppLovin's shaded ExoPlayer DefaultAnalyticsCollector (an AppLovin internal, not
// served): O tells a listener of a volume change, l of a surface size change.
package com.applovin.exoplayer2.a;

public final class a_2 {
    public static void O(b_2.a_2 eventTime, float volume, b_2 listener) {
        listener.a(eventTime, volume);
    }

    public static void l(b_2.a_2 eventTime, int width, int height, b_2 listener) {
        listener.b(eventTime, width, height);
    }

    public static void s(b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
    }

    // The events below have no call on the stand-in AnalyticsListener: they tell it nothing.
    public static void g(b_2.a_2 eventTime, com.applovin.exoplayer2.ak value, b_2 listener) {
    }

    public static void L(b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 value, b_2 listener) {
    }

    public static void W(b_2.a_2 eventTime, com.applovin.exoplayer2.am value, b_2 listener) {
    }

    public static void V(b_2.a_2 eventTime, com.applovin.exoplayer2.h.m_2 value, b_2 listener) {
    }

    public static void S(b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 value, b_2 listener) {
    }

    public static void B(b_2.a_2 eventTime, com.applovin.exoplayer2.ac_2 value, b_2 listener) {
    }

    public static void u(b_2.a_2 eventTime, com.applovin.exoplayer2.an.a_2 value, b_2 listener) {
    }

    public static void q(a_2 collector, com.applovin.exoplayer2.an player, b_2 listener,
            com.applovin.exoplayer2.l.m_2 flags) {
    }
}
