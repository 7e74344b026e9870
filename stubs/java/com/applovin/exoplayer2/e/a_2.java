// Stand-in for AppLovin's shaded ExoPlayer BinarySearchSeeker (an AppLovin internal, not served):
// d_2 is its SeekTimestampConverter.
package com.applovin.exoplayer2.e;

public final class a_2 {
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
