// Stands for ExoPlayer's ExtractorInput as bundled in AdMob (obfuscated, library internal): h() reads
// exactly length bytes into the buffer.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface c_2 {
    boolean h(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
