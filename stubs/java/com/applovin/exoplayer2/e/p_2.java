// Stand-in for AppLovin's shaded ExoPlayer seek map (an AppLovin internal, not served): a = the
// target time of a time in microseconds.
package com.applovin.exoplayer2.e;

public interface p_2 {
    long a(long timeUs);
}
