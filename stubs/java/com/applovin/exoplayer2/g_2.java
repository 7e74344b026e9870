// Stand-in for AppLovin's shaded ExoPlayer Bundleable (an AppLovin internal, not served); a_2 is
// its Creator.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2<T extends g_2> {
        T fromBundle(Bundle bundle);
    }
}
