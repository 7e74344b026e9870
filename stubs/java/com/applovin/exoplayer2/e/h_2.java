// Stand-in for AppLovin's shaded ExoPlayer Extractor (an AppLovin internal, not served).
package com.applovin.exoplayer2.e;

public interface h_2 {
}
