// Stand-in for an obfuscated AdMob flag holder (library internal, not served): a.r() = its value.
package com.google.android.gms.internal.ads;

public class v6_2 {
    public static final v6_2 a = new v6_2();

    public Object r() {
        return "";
    }
}
