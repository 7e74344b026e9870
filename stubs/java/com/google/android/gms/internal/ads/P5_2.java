// Stand-in for AdMob's flag registry (obfuscated, library internal, not served): a = one flag.
package com.google.android.gms.internal.ads;

public class P5_2 {
    public static final Object a = "";
}
