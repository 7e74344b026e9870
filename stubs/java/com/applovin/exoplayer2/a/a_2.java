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
}
