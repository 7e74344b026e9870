// Stands for ExoPlayer's scratch buffer as bundled in AdMob (obfuscated, library internal): a holds
// the bytes.
package com.google.android.gms.internal.ads;

public class To {
    public final byte[] a;

    public To(int size) {
        this.a = new byte[size];
    }
}
