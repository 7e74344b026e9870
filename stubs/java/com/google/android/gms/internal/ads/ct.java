// Stand-in for an AdMob internal provider interface (obfuscated): zza_2 hands out its ut.
package com.google.android.gms.internal.ads;

public interface ct {
    ut zza_2();
}
