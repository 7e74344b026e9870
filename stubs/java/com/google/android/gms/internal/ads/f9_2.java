// Stands for an R8-merged callback holder (library internal): kind, two held objects (d, e) and a
// flag. The share flow keeps its Facebook callback's owner in d and its argument in e.
package com.google.android.gms.internal.ads;

public class f9_2 {
    public final int kind;
    public final Object d;
    public final Object e;
    public final boolean f;

    public f9_2(int kind, Object d, Object e, boolean f) {
        this.kind = kind;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
