// Stand-in for AppLovin's shaded ExoPlayer DecoderOutputBuffer (an AppLovin internal, not served):
// a_2 is its Owner, which releases it.
package com.applovin.exoplayer2.c;

public class i_2 {
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
