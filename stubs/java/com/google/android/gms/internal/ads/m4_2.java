// Stands for an AdMob hash entry (obfuscated, library internal): a = the hash, b = the shingle text.
package com.google.android.gms.internal.ads;

public class m4_2 {
    public final long a;
    public final String b;

    public m4_2(long hash, String shingle) {
        this.a = hash;
        this.b = shingle;
    }
}
