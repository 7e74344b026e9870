// Stand-in for an AppLovin shaded ExoPlayer value type (an AppLovin internal, not served) that the
// analytics events carry.
package com.applovin.exoplayer2;

public final class ac_2 {
}
