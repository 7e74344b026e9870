// Stand-in for Tink's AesCtrHmacAeadParameters inside AdMob (library internal, not served):
// d = AES key size, e = HMAC key size, g = variant.
package com.google.android.gms.internal.ads;

public class gu {
    public int d;
    public int e;
    public Kt g;
}
