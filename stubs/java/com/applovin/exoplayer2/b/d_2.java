// Stand-in for AppLovin's shaded ExoPlayer AudioAttributes (an AppLovin internal, not served):
// b(bundle) restores one from a Bundle.
package com.applovin.exoplayer2.b;

import android.os.Bundle;
import com.applovin.exoplayer2.g_2;

public final class d_2 implements g_2 {
    public static d_2 b(Bundle bundle) {
        return new d_2();
    }
}
