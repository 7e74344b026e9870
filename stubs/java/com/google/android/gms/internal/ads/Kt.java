// Stand-in for Tink's AesCtrHmacAeadParameters.Variant inside AdMob (library internal, not
// served): h = CRUNCHY, i = TINK, j = NO_PREFIX.
package com.google.android.gms.internal.ads;

public class Kt {
    public static final Kt h = new Kt();
    public static final Kt i = new Kt();
    public static final Kt j = new Kt();
}
