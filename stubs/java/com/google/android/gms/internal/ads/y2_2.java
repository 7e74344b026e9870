// Stands for an AdMob lazy supplier (obfuscated, library internal): b() gives the held value.
package com.google.android.gms.internal.ads;

public class y2_2 {
    private final Object value;

    public y2_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
