// Stand-in for AppLovin's shaded ExoPlayer AudioRendererEventListener (an AppLovin internal, not
// served); a_2 is its EventDispatcher. AppLovin's player is not rebuilt: the dispatch does nothing.
package com.applovin.exoplayer2.b;

public interface g_2 {
    final class a_2 {
        /** Decoder released, with the decoder's name. */
        public static void a(a_2 dispatcher, String decoderName) {
        }
    }
}
