// Stand-in for AppLovin's shaded ExoPlayer AnalyticsListener (an AppLovin internal, not served);
// a_2 is its EventTime, a(eventTime, volume) its volume-changed call, b(eventTime, width, height)
// its surface-size-changed call.
package com.applovin.exoplayer2.a;

public interface b_2 {
    interface a_2 {
    }

    default void a(a_2 eventTime, float volume) {
    }

    default void b(a_2 eventTime, int width, int height) {
    }
}
