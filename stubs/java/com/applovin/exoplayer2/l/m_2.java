// Stand-in for AppLovin's shaded ExoPlayer FlagSet (an AppLovin internal, not served).
package com.applovin.exoplayer2.l;

public final class m_2 {
}
