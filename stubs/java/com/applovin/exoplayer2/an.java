// Stand-in for AppLovin's shaded ExoPlayer Player (an AppLovin internal, not served): a_2 is its
// Commands, e_2 its PositionInfo.
package com.applovin.exoplayer2;

public interface an {
    final class a_2 {
    }

    final class e_2 {
    }
}
