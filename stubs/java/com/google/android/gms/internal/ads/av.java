// Stand-in for an AdMob internal (obfuscated) holding a live value in d.
package com.google.android.gms.internal.ads;

public class av {
    public Object d;
}
