// Stand-in for AppLovin's shaded ExoPlayer VideoRendererEventListener (an AppLovin internal, not
// served); a_2 is its EventDispatcher. AppLovin's player is not rebuilt: the dispatches that posted
// tasks make do nothing.
package com.applovin.exoplayer2.m;

public interface n_2 {
    final class a_2 {
        /** Decoder released, with the decoder's name. */
        public static void j(a_2 dispatcher, String decoderName) {
        }

        /** Video size changed. */
        public static void f(a_2 dispatcher, o_2 videoSize) {
        }

        /** Video codec error. */
        public static void g(a_2 dispatcher, Exception error) {
        }
    }
}
