// Stand-in for an obfuscated AdMob client (library internal, not served): b = its lock, built
// from a context, an ad config, a flag value and a callback.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class C8_2 {
    public static final Object b = new Object();
    public final Context context;
    public final String value;

    public C8_2(Context context, gc_2 config, String value, qp callback) {
        this.context = context;
        this.value = value;
    }
}
