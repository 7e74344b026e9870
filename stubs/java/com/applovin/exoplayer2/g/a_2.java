// Stand-in for AppLovin's shaded ExoPlayer Metadata (an AppLovin internal, not served).
package com.applovin.exoplayer2.g;

public final class a_2 {
}
