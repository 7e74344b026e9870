// Stand-in for AppLovin's shaded ExoPlayer SimpleSubtitleDecoder (an AppLovin internal, not
// served): a releases an output buffer.
package com.applovin.exoplayer2.i;

public interface d_2 {
    void a(k_2 buffer);
}
