// Stands for AdMob's client logger (obfuscated, library internal; temporary copy, the owning
// group's version wins): m = error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class y9_2 {
    public static void m(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
