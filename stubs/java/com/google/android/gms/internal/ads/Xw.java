// Stand-in for Tink's Bytes inside AdMob (library internal, not served): a = the bytes, a(...) = copyFrom.
package com.google.android.gms.internal.ads;

public class Xw {
    public final byte[] a;

    public Xw(byte[] a) {
        this.a = a;
    }

    public static Xw a(byte[] bytes) {
        return new Xw(bytes.clone());
    }
}
