// Stand-in for AppLovin's shaded ExoPlayer SimpleDecoderOutputBuffer (an AppLovin internal, not served).
package com.applovin.exoplayer2.i;

public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
