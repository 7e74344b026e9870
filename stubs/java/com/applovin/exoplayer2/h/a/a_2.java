// Stand-in for AppLovin's shaded ExoPlayer AdPlaybackState and its AdGroup (a_3) (AppLovin
// internals, not served): b(bundle) restores one from a Bundle.
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;
import com.applovin.exoplayer2.g_2;

public final class a_2 implements g_2 {
    public static com.applovin.exoplayer2.h.a.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.h.a.a_2();
    }

    public static final class a_3 implements g_2 {
        public static a_3 b(Bundle bundle) {
            return new a_3();
        }
    }
}
