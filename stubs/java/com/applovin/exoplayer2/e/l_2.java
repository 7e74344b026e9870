// Stand-in for AppLovin's shaded ExoPlayer ExtractorsFactory (an AppLovin internal, not served):
// createExtractors(), and a(uri, headers) which defaults to it.
package com.applovin.exoplayer2.e;

import android.net.Uri;
import java.util.List;
import java.util.Map;

public interface l_2 {
    h_2[] createExtractors();

    default h_2[] a(Uri uri, Map<String, List<String>> responseHeaders) {
        return createExtractors();
    }
}
