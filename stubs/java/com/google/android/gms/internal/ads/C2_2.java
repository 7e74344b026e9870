// Stands for an AdMob payload holder (obfuscated, library internal): e() gives its payload.
package com.google.android.gms.internal.ads;

public class C2_2 {
    private final Object payload;

    public C2_2(Object payload) {
        this.payload = payload;
    }

    public Object e() {
        return payload;
    }
}
