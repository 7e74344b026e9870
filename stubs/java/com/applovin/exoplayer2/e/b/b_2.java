// Stand-in for an AppLovin shaded ExoPlayer extractor (an AppLovin internal, not served): d() is
// its factory, which yields no extractor here.
package com.applovin.exoplayer2.e.b;

import com.applovin.exoplayer2.e.h_2;

public final class b_2 {
    public static h_2[] d() {
        return new h_2[0];
    }
}
