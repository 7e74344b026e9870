// Stand-in for an AppLovin shaded ExoPlayer extractor (an AppLovin internal, not served): e() is
// its factory, which yields no extractor here.
package com.applovin.exoplayer2.e.a;

import com.applovin.exoplayer2.e.h_2;

public final class a_2 {
    public static h_2[] e() {
        return new h_2[0];
    }
}
