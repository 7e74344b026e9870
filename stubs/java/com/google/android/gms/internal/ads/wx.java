// Stand-in for an obfuscated AdMob protobuf-lite Builder (library internal, not served): d = the
// message being built, d() = copyOnWrite, b() = build.
package com.google.android.gms.internal.ads;

public class wx {
    public Object d;

    public wx(Object message) {
        d = message;
    }

    public void d() {
    }

    public Object b() {
        return d;
    }
}
