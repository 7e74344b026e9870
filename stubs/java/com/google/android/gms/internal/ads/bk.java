// Stand-in for Tink's SecretBytes inside AdMob (library internal, not served): d = the bytes (Xw).
package com.google.android.gms.internal.ads;

public class bk {
    public Object d;
}
