// Stand-in for AppLovin's shaded ExoPlayer VideoFrameReleaseHelper (an AppLovin internal, not served):
// b_2.a_2 is the display listener; a(helper, display) takes the new default display's refresh rate.
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m_2 {
    public long vsyncDurationNs = -9223372036854775807L;

    public static void a(m_2 helper, Display display) {
        if (display != null) {
            helper.vsyncDurationNs = (long) (1000000000L / display.getRefreshRate());
        }
    }

    public interface b_2 {
        interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
