// Stands for an R8-merged AdMob comparator (library internal). Kind 11 orders hash entries by value,
// so a bounded priority queue keeps the largest ones.
package com.google.android.gms.internal.ads;

import java.util.Comparator;

public class xC implements Comparator<Object> {
    public final int kind;

    public xC(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((m4_2) first).a, ((m4_2) second).a);
    }
}
