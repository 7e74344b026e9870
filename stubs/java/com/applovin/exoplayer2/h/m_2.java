// Stand-in for AppLovin's shaded ExoPlayer MediaLoadData (an AppLovin internal, not served).
package com.applovin.exoplayer2.h;

public final class m_2 {
}
