// Stand-in for AdMob's client logger (zzm; AdMob is not served): m = error, p = warning,
// q = warning for a failed remote call, j = info, n = error message, o = warning message.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class y9_2 {
    private y9_2() {
    }

    public static void m(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void p(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void q(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void j(String message) {
        Log.i("Ads", message);
    }

    public static void n(String message) {
        Log.e("Ads", message);
    }

    public static void o(String message) {
        Log.w("Ads", message);
    }
}
