// Stand-in for an AdMob internal (obfuscated): the banner ad request a ct provider hands out.
package com.google.android.gms.internal.ads;

public class ut {
    public final String format;

    public ut(String format) {
        this.format = format;
    }
}
