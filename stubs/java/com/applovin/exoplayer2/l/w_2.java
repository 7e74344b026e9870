// Stand-in for an AppLovin shaded ExoPlayer util class with a posted event (an AppLovin internal,
// not served); b_2 is the event it hands on. AppLovin's player is not rebuilt: it does nothing.
package com.applovin.exoplayer2.l;

public final class w_2 {
    public static final class b_2 {
    }

    public static void a(w_2 target, b_2 event) {
    }
}
