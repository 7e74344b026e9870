// Stand-in for AppLovin's shaded ExoPlayer SimpleDecoder (an AppLovin internal, not served):
// a(decoder, buffer) takes a released output buffer back into the decoder's pool.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public class c_2 {
    public final ArrayDeque<k_2> availableOutputBuffers = new ArrayDeque<>();

    public static void a(c_2 decoder, k_2 buffer) {
        synchronized (decoder.availableOutputBuffers) {
            decoder.availableOutputBuffers.add(buffer);
        }
    }
}
