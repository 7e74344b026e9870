// Stands for the ExoPlayer MediaCodecListCompat bundled in AdMob (obfuscated, library internal).
package com.google.android.gms.internal.ads;

import android.media.MediaCodecInfo;

public interface cc_2 {
    boolean a(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    MediaCodecInfo b(int index);

    boolean d(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean j();

    int zza();
}
