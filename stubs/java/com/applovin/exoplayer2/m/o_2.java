// Stand-in for AppLovin's shaded ExoPlayer VideoSize (an AppLovin internal, not served).
package com.applovin.exoplayer2.m;

public final class o_2 {
}
